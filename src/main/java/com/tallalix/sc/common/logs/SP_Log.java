/*
 * Static wrappers that pass the tag "SP_SmartPermission" and the caller's message to the inherited
 * log method with the same letter.
 */
package com.tallalix.sc.common.logs;

/**
 * 智能权限 log
 */
public class SP_Log extends C_I_Log {
    /**
     * Not final, so changing it alters the tag used by all later calls here.
     */
    public static String TAG = "SP_SmartPermission";

    public static void logD(String msg) {
        logd(TAG, msg);
    }

    public static void logE(String msg) {
        loge(TAG, msg);
    }

    public static void logI(String msg) {
        logi(TAG, msg);
    }

    public static void logII(String msg) {
        logii(TAG, msg);
    }

    public static void logV(String msg) {
        logv(TAG, msg);
    }

    public static void logW(String msg) {
        logw(TAG, msg);
    }
}
