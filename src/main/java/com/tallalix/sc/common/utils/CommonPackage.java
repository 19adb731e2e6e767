package com.tallalix.sc.common.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** Package manager helpers. */
public class CommonPackage {
    /** Known app-store packages. */
    private static final Set<String> MARKET_PACKAGES = new HashSet<>(Arrays.asList(
            "com.android.vending", "com.huawei.appmarket", "com.xiaomi.market", "com.oppo.market",
            "com.heytap.market", "com.bbk.appstore", "com.tencent.android.qqdownloader",
            "com.qihoo.appstore", "com.baidu.appsearch", "com.wandoujia.phoenix2", "com.obtezo.market"));

    private static PackageInfo getPackageInfo(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
            return null;
        }
    }

    /** Version code of the package, or 0 when it is not installed. */
    public static int getVersionCode(Context context, String packageName) {
        PackageInfo info = getPackageInfo(context, packageName);
        return info == null ? 0 : info.versionCode;
    }

    public static int getVersionCode(Context context) {
        return getVersionCode(context, context.getPackageName());
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context, context.getPackageName());
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static boolean isAppExist(Context context, String packageName) {
        return packageName != null && getPackageInfo(context, packageName) != null;
    }

    public static boolean isApkInstalled(Context context, String packageName) {
        return isAppExist(context, packageName);
    }

    public static boolean isSystemApp(Context context, String packageName) {
        PackageInfo info = getPackageInfo(context, packageName);
        return info != null && info.applicationInfo != null
                && (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }

    /** True when the apk file at path is an app store. */
    public static boolean isMarketApp(String apkPath) {
        try {
            PackageInfo info = CommonApplication.getContext().getPackageManager().getPackageArchiveInfo(apkPath, 0);
            return info != null && MARKET_PACKAGES.contains(info.packageName);
        } catch (Exception e) {
            return false;
        }
    }

    /** Icon of the apk file at path, or null when it cannot be read. */
    public static Drawable getApkIcon(String apkPath, Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageArchiveInfo(apkPath, 0);
            if (info == null || info.applicationInfo == null) {
                return null;
            }
            info.applicationInfo.sourceDir = apkPath;
            info.applicationInfo.publicSourceDir = apkPath;
            return info.applicationInfo.loadIcon(pm);
        } catch (Exception e) {
            return null;
        }
    }

    public static void startAppFromPackageName(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
