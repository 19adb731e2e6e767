package com.tallalix.sc.common.db.cleantask;

import android.content.Context;
import android.content.SharedPreferences.Editor;

/**
 * Static helpers over the private "CT_Clean_Task" preferences file, which is separate from
 * CT_ConfigUtils' "CT_CLEANTASK".
 */
public class CT_SaveUtils {
    public static String SHAREFILE = "CT_Clean_Task";
    public static String KEY_CT_INIT = "CT_Clean_Task_Init";

    /**
     * Returns null when the key was never stored.
     */
    public static String getServerDataStr(Context context, String str){
        return getSharedPreferencesString(context, str, null);
    }

    /**
     * Returns 0 when the key was never stored, so a stored 0 cannot be told apart from a missing
     * one.
     */
    public static int getServerInteger(Context context, String str) {
        return getShpfInt(context, str, 0);
    }

    public static boolean getSharedPreferencesBoolean(Context context, String str, boolean z) {
        return context.getApplicationContext().getSharedPreferences(SHAREFILE, Context.MODE_PRIVATE).getBoolean(str, z);
    }

    private static String getSharedPreferencesString(Context context, String str, String str2) {
        return context.getApplicationContext().getSharedPreferences(SHAREFILE, Context.MODE_PRIVATE).getString(str, str2);
    }

    private static int getShpfInt(Context context, String str, int i) {
        return context.getApplicationContext().getSharedPreferences(SHAREFILE, Context.MODE_PRIVATE).getInt(str, i);
    }

    public static void setServerDataStr(Context context, String str, String str2){
        setSharedPreferences(context, str, str2);
    }

    public static void setServerInteger(Context context, String str, int i){
        setShpf(context, str, i);
    }

    private static void setSharedPreferences(Context context, String str, String str2) {
        Editor edit = context.getApplicationContext().getSharedPreferences(SHAREFILE, Context.MODE_PRIVATE).edit();
        edit.putString(str, str2);
        // apply() writes to disk asynchronously; the in-memory value is visible to reads at once.
        edit.apply();
    }

    public static void setSharedPreferencesBoolean(Context context, String str, boolean z) {
        Editor edit = context.getApplicationContext().getSharedPreferences(SHAREFILE, Context.MODE_PRIVATE).edit();
        edit.putBoolean(str, z);
        edit.apply();
    }

    private static void setShpf(Context context, String str, int i) {
        Editor edit = context.getApplicationContext().getSharedPreferences(SHAREFILE, Context.MODE_PRIVATE).edit();
        edit.putInt(str, i);
        edit.apply();
    }
}
