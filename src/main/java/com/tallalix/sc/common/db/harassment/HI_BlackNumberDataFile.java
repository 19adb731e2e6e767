/*
 * Keeps the blacklist notification settings in the multi-process SharedPreferences file named by
 * BLACKNUMBER_SETTING: an on/off switch that defaults to on, and a running count of notifications.
 * Every read and write uses that one file, and writes go through apply, so they are saved
 * asynchronously.
 */
package com.tallalix.sc.common.db.harassment;

import android.content.Context;
import android.content.SharedPreferences;

public class HI_BlackNumberDataFile {

    public final static String KEY_HI_NOTIFICATION_COUNT = "hi_notification_count";

    /**
     * This is the preference key itself, trailing colon included; any other reader must use the
     * exact same string.
     */
    public final static String INIT_SETTING_NOTIFICATION = "notification_switch:";

    public static final String BLACKNUMBER_SETTING = "BLACKNUMBER_SETTING";

    public final static boolean DEFAULT_SETTING_NOTIFICATION = true;

    /**
     * 获取黑名单来电提醒开关状态
     */
    public static boolean getNotificationSwitch(Context context) {
        return getSharedPreferencesBoolean(context, INIT_SETTING_NOTIFICATION, DEFAULT_SETTING_NOTIFICATION);
    }

    /**
     * 设置黑名单来电提醒开关状态
     */
    public static void setNotificationSwitch(Context context, boolean flag) {
        setSharedPreferences(context, INIT_SETTING_NOTIFICATION, flag);
    }

    /**
     * 获取黑名单应用来电提醒次数
     */
    public static int getHINotificationCount(Context context) {
        // Not a plain getter: each call adds one and saves the result, so with nothing stored, the
        // first call returns 1 and the next returns 2.
        int count = context.getSharedPreferences(BLACKNUMBER_SETTING, Context.MODE_MULTI_PROCESS)
                .getInt(KEY_HI_NOTIFICATION_COUNT, 0);
        count++;
        setHINotificationCount(context, count);
        return count;
    }

    /**
     * 设置黑名单应用来电提醒次数
     */
    public static void setHINotificationCount(Context context, int count) {
        SharedPreferences.Editor editor = context.getSharedPreferences(BLACKNUMBER_SETTING,
                Context.MODE_MULTI_PROCESS).edit();
        editor.putInt(KEY_HI_NOTIFICATION_COUNT, count);
        editor.apply();
    }

    private static boolean getSharedPreferencesBoolean(Context context, String key, boolean defValue) {
        return context.getSharedPreferences(BLACKNUMBER_SETTING, Context.MODE_MULTI_PROCESS)
                .getBoolean(key, defValue);
    }

    /**
     * defValue is the value actually written, not a fallback.
     */
    private static void setSharedPreferences(Context context, String key, boolean defValue) {
        SharedPreferences.Editor editor = context.getSharedPreferences(BLACKNUMBER_SETTING,
                Context.MODE_MULTI_PROCESS).edit();
        editor.putBoolean(key, defValue);
        editor.apply();
    }
}
