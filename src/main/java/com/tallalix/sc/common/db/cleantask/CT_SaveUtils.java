/*
 * Static helpers that read and write one private shared-preferences file, SHAREFILE, separate from
 * the file CT_ConfigUtils uses. Each call resolves the application context and opens the file
 * again. Writes use apply, so a new value is visible to reads at once while the disk write happens
 * later.
 */
package com.tallalix.sc.common.db.cleantask;

import android.content.Context;
import android.content.SharedPreferences.Editor;

public class CT_SaveUtils {
    public static String SHAREFILE = "CT_Clean_Task";
    /**
     * Flag that getWhitePkgName sets after it first falls back to its default list.
     */
    public static String KEY_CT_INIT = "CT_Clean_Task_Init";

    /**
     * Returns null when the key has never been written.
     */
    public static String getServerDataStr(Context context, String str){
        return getSharedPreferencesString(context, str, null);
    }

    /**
     * Returns 0 when the key has never been written, so a stored 0 and a missing key look the
     * same.
     */
    public static int getServerInteger(Context context, String key) {
        return getShpfInt(context, key, 0);
    }

    public static boolean getSharedPreferencesBoolean(Context context, String key, boolean defValue) {
        return context.getApplicationContext().getSharedPreferences(SHAREFILE, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    private static String getSharedPreferencesString(Context context, String key, String defValue) {
        return context.getApplicationContext().getSharedPreferences(SHAREFILE, Context.MODE_PRIVATE).getString(key, defValue);
    }

    private static int getShpfInt(Context context, String key, int defValue) {
        return context.getApplicationContext().getSharedPreferences(SHAREFILE, Context.MODE_PRIVATE).getInt(key, defValue);
    }

    public static void setServerDataStr(Context context, String key, String value){
        setSharedPreferences(context, key, value);
    }

    public static void setServerInteger(Context context, String key, int value){
        setShpf(context, key, value);
    }

    private static void setSharedPreferences(Context context, String key, String value) {
        Editor edit = context.getApplicationContext().getSharedPreferences(SHAREFILE, Context.MODE_PRIVATE).edit();
        edit.putString(key, value);
        edit.apply();
    }

    public static void setSharedPreferencesBoolean(Context context, String key, boolean value) {
        Editor edit = context.getApplicationContext().getSharedPreferences(SHAREFILE, Context.MODE_PRIVATE).edit();
        edit.putBoolean(key, value);
        edit.apply();
    }

    private static void setShpf(Context context, String key, int value) {
        Editor edit = context.getApplicationContext().getSharedPreferences(SHAREFILE, Context.MODE_PRIVATE).edit();
        edit.putInt(key, value);
        edit.apply();
    }
}
