/*
 * Static wrappers that pass the tag "HarassmentIntercept" and the caller's message on to the
 * inherited log method named by the same letter.
 */
package com.tallalix.sc.common.logs;

/**
 * 骚扰精灵 log
 */
public class HI_Log extends C_I_Log {
    /**
     * Public and mutable; changing it retags all later messages.
     */
    public static String TAG = "HarassmentIntercept";

    public static void logD(String msg) {
        logd(TAG, msg);
    }

    public static void logE(String msg) {
        loge(TAG, msg);
    }

    public static void logI(String msg) {
        logi(TAG, msg);
    }

    public static void logV(String msg) {
        logv(TAG, msg);
    }

    public static void logW(String msg) {
        logw(TAG, msg);
    }
}
