package com.tallalix.updateself.helper;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.evrovan.sledog.core.util.Md5Util;
import com.google.gson.Gson;
import com.tallalix.updateself.InstallResultReceiver;
import com.tallalix.updateself.custom.Custom;
import com.tallalix.updateself.download.DownloadInfo;
import com.tallalix.updateself.download.HttpManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Locale;

/**
 * The saved state of the self-update: settings from the builder, the last update info and
 * download info (kept in memory and in preferences), sizes, times and flags.
 */
public final class UpdateSelfUtil {
    private static final String TAG = "UpdateSelfUtil";
    private static final String KEY_NEW_INFO = "new_info";
    private static final String KEY_DOWNLOAD_INFO = "download_info";
    private static final String KEY_DOWNLOAD_SIZE = "download_size";
    private static final String KEY_OLD_VERSION = "old_version";
    private static final String KEY_TIMEOUT = "timeout";
    private static final Gson GSON = new Gson();
    private static HttpManager.NewUpdateInfo sNewInfo;
    private static DownloadInfo sDownloadInfo;

    private UpdateSelfUtil() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("updateself", Context.MODE_PRIVATE);
    }

    private static boolean getBoolean(Context context, String key, boolean def) {
        return prefs(context).getBoolean(key, def);
    }

    private static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    private static int getInt(Context context, String key, int def) {
        return prefs(context).getInt(key, def);
    }

    private static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    private static long getLong(Context context, String key) {
        return prefs(context).getLong(key, 0);
    }

    private static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    private static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    private static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static PackageInfo getPackageInfo(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static synchronized HttpManager.NewUpdateInfo getNewInfo(Context context) {
        if (sNewInfo == null) {
            sNewInfo = GSON.fromJson(prefs(context).getString(KEY_NEW_INFO, null), HttpManager.NewUpdateInfo.class);
        }
        return sNewInfo;
    }

    public static synchronized void saveNewInfo(Context context, HttpManager.NewUpdateInfo info) {
        sNewInfo = info;
        putString(context, KEY_NEW_INFO, GSON.toJson(info));
    }

    /**
     * The saved update info, or defaults (a 24-hour frequency) when none is saved.
     */
    public static HttpManager.NewUpdateInfo loadUpdateInfo(Context context) {
        HttpManager.NewUpdateInfo info = getNewInfo(context);
        return info == null ? new HttpManager.NewUpdateInfo() : info;
    }

    /**
     * The changelog of the saved update, shown when it has been installed.
     */
    public static String getDownLoadContent(Context context) {
        HttpManager.NewUpdateInfo info = getNewInfo(context);
        return info == null ? null : info.dContent;
    }

    public static synchronized DownloadInfo getDownloadInfo(Context context) {
        if (sDownloadInfo == null) {
            sDownloadInfo = GSON.fromJson(prefs(context).getString(KEY_DOWNLOAD_INFO, null), DownloadInfo.class);
        }
        return sDownloadInfo;
    }

    public static synchronized void saveDownloadInfo(Context context, DownloadInfo info) {
        sDownloadInfo = info;
        if (info == null) {
            prefs(context).edit().remove(KEY_DOWNLOAD_INFO).apply();
        } else {
            putString(context, KEY_DOWNLOAD_INFO, GSON.toJson(info));
        }
    }

    public static void clearDownloadInfo(Context context) {
        saveDownloadInfo(context, null);
        saveDownloadSize(context, 0);
    }

    /**
     * Forgets the update and its download; the settings stay.
     */
    public static synchronized void ClearAllSaveInfo(Context context) {
        sNewInfo = null;
        sDownloadInfo = null;
        prefs(context).edit().remove(KEY_NEW_INFO).remove(KEY_DOWNLOAD_INFO).remove(KEY_DOWNLOAD_SIZE)
                .remove(KEY_OLD_VERSION).remove(KEY_TIMEOUT).apply();
    }

    public static int getDownloadSize(Context context) {
        return getInt(context, KEY_DOWNLOAD_SIZE, 0);
    }

    public static void saveDownloadSize(Context context, int size) {
        putInt(context, KEY_DOWNLOAD_SIZE, size);
    }

    /**
     * The folder the update is downloaded to, ending in a separator: the UPDATESELF_DOWNLOADPATH
     * meta-data or the app's files folder, plus Custom.UPDATE_DIR_PATH.
     */
    public static String getDownloadPath(Context context) {
        String base = Custom.getDownloadPtah(context);
        File dir = new File(TextUtils.isEmpty(base) ? context.getFilesDir().getPath() : base, Custom.UPDATE_DIR_PATH);
        dir.mkdirs();
        return dir.getPath() + File.separator;
    }

    /**
     * Lower-case hex MD5 of the file, or "" when it cannot be read.
     */
    public static String getFileMd5(String path) {
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int len; (len = in.read(buf)) != -1; ) {
                out.write(buf, 0, len);
            }
            return Md5Util.toMd5Hex(out.toByteArray());
        } catch (IOException e) {
            Logcat.e(TAG, "getFileMd5 err:" + e);
            return "";
        }
    }

    public static int getOldVersion(Context context) {
        return getInt(context, KEY_OLD_VERSION, -1);
    }

    public static void saveOldVersion(Context context, int version) {
        putInt(context, KEY_OLD_VERSION, version);
    }

    public static int getProgressPid(Context context) {
        return getInt(context, "progress_pid", -1);
    }

    public static void saveProgressPid(Context context, int pid) {
        putInt(context, "progress_pid", pid);
    }

    public static boolean isTimeout(Context context) {
        return getBoolean(context, KEY_TIMEOUT, false);
    }

    public static void saveTimeout(Context context, boolean timeout) {
        putBoolean(context, KEY_TIMEOUT, timeout);
    }

    public static void clearTimeout(Context context) {
        saveTimeout(context, false);
    }

    public static boolean getDialogVisible(Context context) {
        return getBoolean(context, "dialog_visible", false);
    }

    public static void saveDialogVisible(Context context, boolean visible) {
        putBoolean(context, "dialog_visible", visible);
    }

    public static boolean getFirstEnter(Context context) {
        return getBoolean(context, "first_enter", false);
    }

    public static void saveFirstEnter(Context context, boolean firstEnter) {
        putBoolean(context, "first_enter", firstEnter);
    }

    public static boolean isAutoUpdate(Context context) {
        return getBoolean(context, "auto_update", true);
    }

    public static void setAutoUpdate(Context context, boolean autoUpdate) {
        putBoolean(context, "auto_update", autoUpdate);
    }

    /**
     * Whether a server answer of "update automatically" may download in the background: the
     * auto-update setting.
     */
    public static boolean getAllowAutoUpdate(Context context) {
        return isAutoUpdate(context);
    }

    public static long getLastQueryTime(Context context) {
        return getLong(context, "last_query_time");
    }

    public static void markQueryTimeNow(Context context) {
        putLong(context, "last_query_time", System.currentTimeMillis());
    }

    public static long getQueryTime(Context context) {
        return getLong(context, "query_time");
    }

    public static void setQueryTime(Context context, long time) {
        putLong(context, "query_time", time);
    }

    public static boolean isAppIsServices(Context context) {
        return getBoolean(context, "app_is_services", false);
    }

    public static void saveAppType(Context context, boolean isServices) {
        putBoolean(context, "app_is_services", isServices);
    }

    public static boolean isLauncherType(Context context) {
        return getBoolean(context, "launcher_type", false);
    }

    public static void saveLauncherType(Context context, boolean isLauncher) {
        putBoolean(context, "launcher_type", isLauncher);
    }

    public static void saveLauncherActivity(Context context, String activityName) {
        putString(context, "launcher_activity", activityName);
    }

    /** For launcher builds: 1 asks before installing, 2 installs at night only. */
    public static int getLauncherPolicyFlag(Context context) {
        return getInt(context, "launcher_policy_flag", 0);
    }

    /** 2 means updates are installed by hand only. */
    public static int getSdkPolicyFlag(Context context) {
        return getInt(context, "sdk_policy_flag", 0);
    }

    public static boolean isUse3rdChannel(Context context) {
        return getBoolean(context, "use_3rd_channel", false);
    }

    public static void saveUse3rdChannel(Context context, boolean use3rdChannel) {
        putBoolean(context, "use_3rd_channel", use3rdChannel);
    }

    public static String getChannelId(Context context) {
        return getString(context, "channel_id");
    }

    public static void saveChannelId(Context context, String channelId) {
        putString(context, "channel_id", channelId);
    }

    public static String getCustomerId(Context context) {
        return getString(context, "customer_id");
    }

    public static void saveCustomerId(Context context, String customerId) {
        putString(context, "customer_id", customerId);
    }

    public static int readDefaultIcon(Context context) {
        return getInt(context, "default_icon", -1);
    }

    public static void saveDefaultIcon(Context context, int resId) {
        putInt(context, "default_icon", resId);
    }

    public static String exUpperChangeLower(String text) {
        return text == null ? "" : text.toLowerCase(Locale.ROOT);
    }

    /**
     * True from 00:30 to 05:59.
     */
    public static boolean isNightTime() {
        Calendar now = Calendar.getInstance();
        int minutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        return minutes >= 30 && minutes < 6 * 60;
    }

    /**
     * Installs through a PackageInstaller session; the result goes to InstallResultReceiver, which
     * falls back to the installer screen. False when the session cannot be written or committed.
     */
    public static boolean backgroundInstallAPK(Context context, File apkFile) {
        try {
            PackageInstaller installer = context.getPackageManager().getPackageInstaller();
            PackageInstaller.SessionParams params =
                    new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL);
            params.setAppPackageName(context.getPackageName());
            int sessionId = installer.createSession(params);
            try (PackageInstaller.Session session = installer.openSession(sessionId)) {
                try (InputStream in = new FileInputStream(apkFile);
                     OutputStream out = session.openWrite("base.apk", 0, apkFile.length())) {
                    byte[] buf = new byte[8192];
                    for (int len; (len = in.read(buf)) != -1; ) {
                        out.write(buf, 0, len);
                    }
                    session.fsync(out);
                }
                Intent intent = new Intent(context, InstallResultReceiver.class);
                intent.putExtra(InstallResultReceiver.KEY_APK_PATH, apkFile.getAbsolutePath());
                PendingIntent result = PendingIntent.getBroadcast(context, sessionId, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                session.commit(result.getIntentSender());
            } catch (Exception e) {
                installer.abandonSession(sessionId);
                throw e;
            }
            return true;
        } catch (Exception e) {
            Logcat.e(TAG, "backgroundInstallAPK err:" + e);
            return false;
        }
    }
}
