package com.tallalix.sc.common.logs;

import android.util.Log;

/**
 * Parent of the module loggers. Debug and verbose lines show only while the tag is loggable;
 * logii (important info), errors, warnings and skips always show.
 */
public class C_I_Log {
    public static void logd(String tag, String msg) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, msg);
        }
    }

    public static void logv(String tag, String msg) {
        if (Log.isLoggable(tag, Log.VERBOSE)) {
            Log.v(tag, msg);
        }
    }

    public static void logi(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void logii(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void logw(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void loge(String tag, String msg) {
        Log.e(tag, msg);
    }

    /** Marks a step that is deliberately skipped. */
    public static void logSkip(String tag, String msg) {
        Log.i(tag, "skip: " + msg);
    }
}
