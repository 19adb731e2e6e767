package com.tallalix.sc.common.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.tallalix.sc.common.R;
import com.tallalix.sc.common.logs.SC_Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

/**
 * Common helpers: system properties, top activity, feature flags, bundled configs, the services'
 * foreground notification and the framework calls that take server lists.
 */
public class C_C_Util {
    public static final String PROJECT_CONFIG_PATH = "/system/etc/security_project_config";
    public static final String DEFAULT_CONFIG_PATH = "/system/etc/security_default_config";
    public static final String ASSET_CONFIG_NAME = "security_config.json";
    private static final String FOREGROUND_CHANNEL = "security_service";
    private static final int FOREGROUND_ID = 10086;

    public static boolean listIsNotEmpty(Collection<?> list) {
        return list != null && !list.isEmpty();
    }

    public static boolean isAndroidSdk_api_23_plus() {
        return Build.VERSION.SDK_INT >= 23;
    }

    /** android.os.SystemProperties.get(key), or "" when it cannot be read. */
    public static String getReflectSystemPropertyValue(String key) {
        return getReflectSystemPropertyValue(key, "");
    }

    public static String getReflectSystemPropertyValue(String key, String defValue) {
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            Method get = cls.getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, defValue);
        } catch (Exception e) {
            SC_Log.logE("getReflectSystemPropertyValue err:" + e);
            return defValue;
        }
    }

    public static int getReflectSystemPropertyValue(String key, int defValue) {
        try {
            return Integer.parseInt(getReflectSystemPropertyValue(key, String.valueOf(defValue)).trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    private static boolean isPropertyOn(String key, String defValue) {
        return "1".equals(getReflectSystemPropertyValue(key, defValue));
    }

    public static boolean isSupportSmartPermission() {
        return isPropertyOn("ro.tallalix.smartpermission_support", "1");
    }

    public static boolean isSupportFlare() {
        return isPropertyOn("ro.tallalix.flare_support", "1");
    }

    public static boolean isSupportAppopsNotify() {
        return isPropertyOn("ro.tallalix.appops_notify_support", "1");
    }

    public static boolean isSupportAppopsPolicy() {
        return isPropertyOn("ro.tallalix.appops_policy_support", "1");
    }

    public static boolean isSupportCTA() {
        return isPropertyOn("ro.tallalix.cta_support", "0");
    }

    public static boolean isSupportCMCC() {
        return isPropertyOn("ro.tallalix.cmcc_support", "0");
    }

    /** True once the device is provisioned and setup is complete. */
    public static boolean systemFirstInitOK(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.DEVICE_PROVISIONED, 0) == 1
                && Settings.Secure.getInt(context.getContentResolver(), "user_setup_complete", 0) == 1;
    }

    private static ComponentName getTopActivity(Context context) {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
            if (tasks != null && !tasks.isEmpty()) {
                return tasks.get(0).topActivity;
            }
        } catch (Exception e) {
            SC_Log.logE("getTopActivity err:" + e);
        }
        return null;
    }

    /** Package of the activity on top, "" when unknown. */
    public static String getTopActivityPackageName(Context context) {
        ComponentName top = getTopActivity(context);
        return top == null ? "" : top.getPackageName();
    }

    /** Class name of the activity on top, "" when unknown. */
    public static String getTopActivityName(Context context) {
        ComponentName top = getTopActivity(context);
        return top == null ? "" : top.getClassName();
    }

    /** The process is no longer killed when its root screen closes; this only logs. */
    public static void isTaskRootNeedKill(String className) {
        SC_Log.logSkip("isTaskRootNeedKill " + className);
    }

    public static String getDeviceUUID(Context context) {
        String uuid = CommonSharedP.get(context, "key_device_uuid", "");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            CommonSharedP.set(context, "key_device_uuid", uuid);
        }
        return uuid;
    }

    public static void startForegroundNotification(Service service) {
        NotificationManager nm = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            nm.createNotificationChannel(new NotificationChannel(FOREGROUND_CHANNEL,
                    service.getString(R.string.sc_app_name), NotificationManager.IMPORTANCE_MIN));
        }
        Notification notification = new NotificationCompat.Builder(service, FOREGROUND_CHANNEL)
                .setSmallIcon(R.drawable.ic_small_logo)
                .setContentTitle(service.getString(R.string.sc_app_name))
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .build();
        service.startForeground(FOREGROUND_ID, notification);
    }

    public static Class<?>[] getParameterTypes(Class<?> cls, String methodName) {
        return CommonAppopsUtils.getParamTypes(cls, methodName);
    }

    /** Hands a list to the framework package manager method of the same name. */
    private static void callPackageManager(String methodName, List<String> list) {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Object pm = activityThread.getMethod("getPackageManager").invoke(null);
            Method method = pm.getClass().getMethod(methodName, getParameterTypes(pm.getClass(), methodName));
            method.invoke(pm, list);
        } catch (Throwable e) {
            SC_Log.logE(methodName + " err:" + e);
        }
    }

    public static void initDataAppPermissionForServer(List<String> list) {
        callPackageManager("initDataAppPermissionForServer", list);
    }

    public static void initSkipPrivPermissionWhiteList(List<String> list) {
        callPackageManager("initSkipPrivPermissionWhiteList", list);
    }

    public static void initAbgrForServer(List<String> list) {
        callPackageManager("initAbgrForServer", list);
    }

    public static void initNeedPermissionForServer(List<String> list) {
        callPackageManager("initNeedPermissionForServer", list);
    }

    /** The labels of the permission groups of the given permissions, joined by ", ". */
    public static String getPermissionGroupNameByPermissionName(List<String> permissions, Context context) {
        PackageManager pm = context.getPackageManager();
        List<String> labels = new ArrayList<>();
        for (String permission : permissions) {
            try {
                PermissionInfo info = pm.getPermissionInfo(permission, 0);
                CharSequence label = info.group != null
                        ? pm.getPermissionGroupInfo(info.group, 0).loadLabel(pm) : info.loadLabel(pm);
                if (!labels.contains(label.toString())) {
                    labels.add(label.toString());
                }
            } catch (Exception e) {
                SC_Log.logE("getPermissionGroupName err:" + e);
            }
        }
        return TextUtils.join(", ", labels);
    }

    /** Tells which permissions are missing and offers the app's settings page. */
    public static void showDialog(String permissionDoc, Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.c_permission_need_tip, permissionDoc))
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.c_go_setting, (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                })
                .show();
    }

    public static String readConfigFromProject() {
        try {
            return readStream(new FileInputStream(new File(PROJECT_CONFIG_PATH)));
        } catch (Exception e) {
            return "";
        }
    }

    public static String getDefaultConfigFromProject(Context context) {
        try {
            return readStream(new FileInputStream(new File(DEFAULT_CONFIG_PATH)));
        } catch (Exception e) {
            return "";
        }
    }

    public static String readConfigFromAsset(Context context) {
        try {
            return readStream(context.getAssets().open(ASSET_CONFIG_NAME));
        } catch (Exception e) {
            return "";
        }
    }

    private static String readStream(InputStream in) throws java.io.IOException {
        try (InputStream is = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = is.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
