package com.tallalix.updateself.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.evrovan.sledog.core.util.Md5Util;
import com.tallalix.updateself.helper.Logcat;

import java.util.Locale;

public final class Utils {
    private static final String TAG = "Utils";

    private Utils() {
    }

    /**
     * Notifications need the runtime permission from Android 13 on; earlier they are always
     * allowed.
     */
    public static boolean checkNotificationPermission(Context context) {
        return Build.VERSION.SDK_INT < 33 || context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Bytes as "KB" below one megabyte and as "MB" with two decimals above, e.g. 1572864 gives
     * "1.50MB".
     */
    public static String formatSize(long size) {
        if (size < 1024 * 1024) {
            return String.format(Locale.getDefault(), "%.2fKB", size / 1024f);
        }
        return String.format(Locale.getDefault(), "%.2fMB", size / (1024f * 1024f));
    }

    public static int getAppVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    /**
     * MD5 of the first signing certificate of the package, in lower-case hex.
     */
    public static String getSignMd5Str(Context context, String packageName) throws PackageManager.NameNotFoundException {
        PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        return Md5Util.toMd5Hex(info.signatures[0].toByteArray());
    }

    /**
     * Reads a system property through the hidden android.os.SystemProperties, giving def when it
     * is unset or cannot be read.
     */
    public static String getSystemProperties(Context context, String key, String def) {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            return (String) c.getMethod("get", String.class, String.class).invoke(null, key, def);
        } catch (Exception e) {
            Logcat.e(TAG, "getSystemProperties " + key + " err:" + e);
            return def;
        }
    }
}
