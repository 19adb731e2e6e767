package com.tallalix.sc.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Shared preference helpers. The three-argument forms use the "SECURITY_NET" file, which the
 * package installer and its receivers also read and write; the four-argument forms name the file.
 */
public class CommonSharedP {
    public static final String SP_NAME = "SECURITY_NET";

    private static SharedPreferences sp(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static boolean get(Context context, String key, boolean defValue) {
        return get(context, SP_NAME, key, defValue);
    }

    public static int get(Context context, String key, int defValue) {
        return get(context, SP_NAME, key, defValue);
    }

    public static long get(Context context, String key, long defValue) {
        return get(context, SP_NAME, key, defValue);
    }

    public static String get(Context context, String key, String defValue) {
        return get(context, SP_NAME, key, defValue);
    }

    public static boolean get(Context context, String name, String key, boolean defValue) {
        return sp(context, name).getBoolean(key, defValue);
    }

    public static int get(Context context, String name, String key, int defValue) {
        return sp(context, name).getInt(key, defValue);
    }

    public static long get(Context context, String name, String key, long defValue) {
        return sp(context, name).getLong(key, defValue);
    }

    public static String get(Context context, String name, String key, String defValue) {
        return sp(context, name).getString(key, defValue);
    }

    public static void set(Context context, String key, boolean value) {
        set(context, SP_NAME, key, value);
    }

    public static void set(Context context, String key, int value) {
        set(context, SP_NAME, key, value);
    }

    public static void set(Context context, String key, long value) {
        set(context, SP_NAME, key, value);
    }

    public static void set(Context context, String key, String value) {
        set(context, SP_NAME, key, value);
    }

    public static void set(Context context, String name, String key, boolean value) {
        sp(context, name).edit().putBoolean(key, value).apply();
    }

    public static void set(Context context, String name, String key, int value) {
        sp(context, name).edit().putInt(key, value).apply();
    }

    public static void set(Context context, String name, String key, long value) {
        sp(context, name).edit().putLong(key, value).apply();
    }

    public static void set(Context context, String name, String key, String value) {
        sp(context, name).edit().putString(key, value).apply();
    }

    public static void remove(Context context, String name, String key) {
        sp(context, name).edit().remove(key).apply();
    }
}
