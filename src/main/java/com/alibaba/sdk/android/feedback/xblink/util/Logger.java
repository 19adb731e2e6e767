package com.alibaba.sdk.android.feedback.xblink.util;

import android.util.Log;

import com.alibaba.sdk.android.feedback.config.ApiConfig;

/**
 * Log output of the feedback module, silent when ApiConfig's log switch is off.
 */
public final class Logger {
    private Logger() {
    }

    public static void debug(String tag, String msg) {
        if (ApiConfig.isEnableLog()) {
            Log.d(tag, msg);
        }
    }

    public static void info(String tag, String msg) {
        if (ApiConfig.isEnableLog()) {
            Log.i(tag, msg);
        }
    }

    public static void warn(String tag, String msg) {
        if (ApiConfig.isEnableLog()) {
            Log.w(tag, msg);
        }
    }

    public static void error(String tag, String msg) {
        if (ApiConfig.isEnableLog()) {
            Log.e(tag, msg);
        }
    }

    public static void exception(String tag, String msg, Throwable t) {
        if (ApiConfig.isEnableLog()) {
            Log.e(tag, msg, t);
        }
    }
}
