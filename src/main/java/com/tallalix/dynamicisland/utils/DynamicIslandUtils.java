/*
 * Static helpers for the island feature: device-state checks, reflective calls into platform and
 * vendor services, package and notification-channel lookups, the on/off switch and time
 * formatting. Most reflective helpers catch every exception and fall back to false or do nothing,
 * while getNotificationChannelForPackage catches only three kinds. The switch is shared state:
 * setSwitch writes a preference and a system setting and then shows or hides the island window,
 * getSwitch reads two preference keys, and isSupport gates getSwitch behind
 * isDynamicislandncSupport.
 */
package com.tallalix.dynamicisland.utils;

import android.app.KeyguardManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.Utils;
import com.tallalix.dynamicisland.service.NotificationMonitor;
import com.tallalix.dynamicisland.window.IslandWindowNew;
import com.tallalix.sc.common.utils.CommonSharedP;
import com.tallalix.sc.common.utils.SettingsWrap;
import com.tallalix.sc.common.utils.log.CommonLog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class DynamicIslandUtils {
    /**
     * Content provider read by queryPackageName, which asks only for its pkgname column.
     */
    public static final Uri DYNAMICISLAND_NOTIFICATION_URI = Uri.parse("content://com.tallalix.secureguard.provider/dynamicIslandnc");
    /**
     * Preference whose value is the fallback default for the user switch in getSwitch; when it is
     * unset, true is used.
     */
    public static final String KEY_DYNAMICISLAND_NET_SWITCH = "key_dynamicisland_config_switch";
    /**
     * Preference holding the user's on/off choice; setSwitch writes it and getSwitch reads it
     * first.
     */
    public static final String KEY_DYNAMICISLAND_SET_STATUS = "dynamic_island_switch";

    /**
     * Returns true only when the keyguard is not restricting input and the screen is on; a locked
     * device or an off screen gives false.
     */
    public static boolean isUnLockUseStatus() {
        KeyguardManager mKeyguardManager = (KeyguardManager) Utils.getApp().getSystemService(Context.KEYGUARD_SERVICE);        // 开机密码
        boolean flag = mKeyguardManager.inKeyguardRestrictedInputMode();

        PowerManager mScreenManager = (PowerManager) Utils.getApp().getSystemService(Context.POWER_SERVICE);        //　开关屏幕
        boolean isScreenOpen = mScreenManager.isScreenOn();

        Log.d("Utils", "onHandleIntent: flag = " + flag + ", isScreenOpen = " + isScreenOpen);
        if (!flag && isScreenOpen) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reaches the game manager by reflection through its static from(Context) and asks
     * isGameModeActive. Any failure, including a missing class or method or a null result that
     * cannot unbox, is printed and yields false.
     */
    public static boolean isGameModeActive(Context context) {
        boolean active = false;
        try {
            Class<?> clazz = Class.forName("com.tallalix.service.game.GameManager");
            Object gameManager = clazz.getMethod("from", Context.class).invoke(null, context);
            Method method = clazz.getMethod("isGameModeActive");
            method.setAccessible(true);
            active = (boolean) method.invoke(gameManager);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return active;
    }

    /**
     * Same check as isGameModeActive, but the game manager comes from the feature factory
     * singleton's getGameManager, and isGameModeActive is looked up on the returned object's own
     * class; failures yield false.
     */
    public static boolean isGameModeActiveForT(Context context) {
        boolean active = false;
        try {
            Class<?> clazz = Class.forName("com.tallalix.feature.base.TallalixSysFeatureFactory");
            // getInstance is static, so the receiver passed to invoke is ignored.
            Object object = clazz.getMethod("getInstance").invoke(clazz);
            Method method = clazz.getMethod("getGameManager", Context.class);
            method.setAccessible(true);
            Object gameManager = method.invoke(object, context);
            active = (boolean) gameManager.getClass().getMethod("isGameModeActive").invoke(gameManager);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return active;
    }

    /**
     * Returns what the reflected isInstalledMultiPackage reports for packageName, or false when
     * any reflective step fails.
     */
    public static boolean isInstalledMultiPackage(Context context, String packageName) {
        boolean installed = false;
        try {
            Class<?> clazz = Class.forName("com.tallalix.content.pm.TallalixMultiAppManager");
            Object obj = clazz.getMethod("from", Context.class).invoke(null, context);
            Method method = clazz.getMethod("isInstalledMultiPackage", String.class);
            installed = (boolean) method.invoke(obj, packageName);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return installed;
    }

    public static int dp2px(Context context, int dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.0, so 28.
        return (int) (dp * metrics.density + 0.5f);
    }

    /**
     * Returns one entry per provider row in cursor order, keeping duplicates; a null cursor or a
     * query error gives an empty list.
     */
    public static List<String> queryPackageName(){
        Cursor cursor = null;
        List<String> list = new ArrayList<>();
        try {
            cursor = Utils.getApp().getContentResolver().query(
                    DynamicIslandUtils.DYNAMICISLAND_NOTIFICATION_URI, new String[]{"pkgname"},
                    null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    list.add(cursor.getString(0));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Leaves NotificationMonitor enabled; disabling first means the enable call is a real state
     * change even if the component was already enabled, and DONT_KILL_APP keeps this process alive
     * across both calls.
     */
    public static void toggleNotificationListenerService(Context mContext) {
        Log.e("Utils","toggleNotificationListenerService");
        PackageManager pm = mContext.getPackageManager();
        pm.setComponentEnabledSetting(new ComponentName(mContext, NotificationMonitor.class),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        pm.setComponentEnabledSetting(new ComponentName(mContext, NotificationMonitor.class),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static NotificationChannel getNotificationChannelForPackage(
            Context context, String pkgName, int uid, String channelId, boolean includeDeleted) {
        NotificationChannel notificationChannel = null;
        // A null context, an empty pkgName or an empty channelId each return null before any
        // service call.
        if (context == null) {
            CommonLog.d("NotificationChannel", "getNotificationChannelForPackage , context is null");
            return null;
        }
        if (TextUtils.isEmpty(pkgName)) {
            CommonLog.d("NotificationChannel", "getNotificationChannelForPackage , pkgName is empty");
            return null;
        }

        if (TextUtils.isEmpty(channelId)) {
            CommonLog.d("NotificationChannel", "getNotificationChannelForPackage , channelId is empty");
            return null;
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        try {
            // getService returns the underlying service object, and the target method is then
            // looked up on that object's runtime class with the exact parameter list String, int,
            // String, boolean.
            Method metodBody1 = notificationManager.getClass().getMethod("getService");
            Object object = metodBody1.invoke(notificationManager);
            Method methodBody2 = object.getClass().getMethod("getNotificationChannelForPackage",
                    String.class, int.class, String.class, boolean.class);
            methodBody2.setAccessible(true);
            notificationChannel = (NotificationChannel) methodBody2.invoke(
                    object, pkgName, uid, channelId, includeDeleted);
            CommonLog.d("NotificationChannel", "getNotificationChannelForPackage  reflect success. ");
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
            CommonLog.d("NotificationChannel", "getNotificationChannelForPackage catch Exception:" + e);
        }
        return notificationChannel;
    }

    /**
     * Returns the uid of the installed package, or 0 when the package manager cannot find it.
     */
    public static int getAppUid(Context context, String packageName) {
        final PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            if (info != null) {
                return info.uid;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns the label the package manager reports, or an empty string when the package is not
     * found.
     */
    public static String getApplicationNameByPackageName(Context context, String packageName) {
        String name = "";
        final PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo info = pm.getApplicationInfo(packageName,
                    PackageManager.GET_META_DATA);
            name = pm.getApplicationLabel(info).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return name;
        }
        return name;
    }

    /**
     * Calls NotificationManager's setNotificationListenerAccessGranted by reflection; any failure
     * is printed and ignored, so the caller gets no result either way.
     */
    public static void setNotificationListenerAccessGranted(Context context,
                                                            ComponentName listener, boolean granted) {
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Class<? extends NotificationManager> cls = notificationManager.getClass();
        try {
            Method m2 = cls.getMethod("setNotificationListenerAccessGranted", ComponentName.class,
                    boolean.class);
            m2.setAccessible(true);
            m2.invoke(notificationManager, listener, granted);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public static String getConfigFromSystemEtc() {
        return FileIOUtils.readFile2String("/system/etc/dynamic_island_config");
    }

    /**
     * Only a stored value of exactly 1 counts as open; an unset setting defaults to 0 and so gives
     * false.
     */
    public static boolean getDisplayNotchOpen() {
        return Settings.System.getInt(
                Utils.getApp().getContentResolver(), "tallalix_display_notch_status", 0) == 1;
    }

    /**
     * The support check runs first, so getSwitch is consulted only when isDynamicislandncSupport
     * reports true.
     */
    public static boolean isSupport() {
        if (!isDynamicislandncSupport()) {
            return false;
        }
        return getSwitch();
    }

    /**
     * The user value under KEY_DYNAMICISLAND_SET_STATUS wins; if it was never set, the value under
     * KEY_DYNAMICISLAND_NET_SWITCH is used, and if that is also unset, true. For example, a net
     * switch of false with no user value gives false.
     */
    public static boolean getSwitch() {
        boolean supportSettings = CommonSharedP.get(Utils.getApp(), KEY_DYNAMICISLAND_NET_SWITCH, true);
        boolean switchSettings = CommonSharedP.get(Utils.getApp(), KEY_DYNAMICISLAND_SET_STATUS, supportSettings);
        return switchSettings;
    }

    /**
     * Stores the choice in preferences and as a 1 or 0 system setting before adding or removing
     * the island window's root view, so both stores hold the new state by the time the window
     * changes.
     */
    public static void setSwitch(boolean switchStatus) {
        CommonSharedP.set(Utils.getApp(), DynamicIslandUtils.KEY_DYNAMICISLAND_SET_STATUS, switchStatus);
        SettingsWrap.System.putInt(Utils.getApp().getContentResolver(), "tallalix_dynamicislandnc_enable", switchStatus ? 1 : 0);
        if (switchStatus) {
            IslandWindowNew.getInstance().addRootView();
        } else {
            IslandWindowNew.getInstance().removeRootView();
        }
    }

    public static boolean isDynamicislandncSupport() {
        return false;
    }

    /**
     * Formats a count of seconds as mm:ss with two-digit padding: 125 gives 02:05, 7 gives 00:07
     * and 45 gives 00:45. Minutes have no cap, so 6000 gives 100:00, and a negative count is
     * appended unpadded, so -5 gives 00:-5.
     */
    public static String calculateTime(long time) {
        StringBuilder stringBuilder = new StringBuilder();
        if (time >= 60) {
            long minute = time / 60;
            long second = time % 60;
            if (minute < 10) {
                stringBuilder.append("0");
                stringBuilder.append(minute);
                stringBuilder.append(":");
            } else {
                stringBuilder.append(minute);
                stringBuilder.append(":");
            }
            if (second < 10) {
                stringBuilder.append("0");
                stringBuilder.append(second);
            } else {
                stringBuilder.append(second);
            }
        } else {
            if (time >= 0 && time < 10) {
                stringBuilder.append("00:").append("0").append(time);
            } else {
                stringBuilder.append("00:").append(time);
            }
        }
        return stringBuilder.toString();
    }
}
