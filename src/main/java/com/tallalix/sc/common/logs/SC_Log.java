/*
 * Static wrappers that log under the default tag "SecurityCenter_O" through the inherited methods
 * of matching name. One logD overload takes the tag from the caller instead.
 */
package com.tallalix.sc.common.logs;

/**
 * SecurityCenter log
 */
public class SC_Log extends C_I_Log {
    public static String TAG = "SecurityCenter_O";

    public static void logD(String msg) {
        logd(TAG, msg);
    }

    /**
     * The TAG parameter shadows the static field, so this overload logs under the caller's tag and
     * not "SecurityCenter_O".
     */
    public static void logD(String TAG, String msg) {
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

    /**
     * Resolves to the inherited two-argument logSkip, supplying the default tag.
     */
    public static void logSkip(String msg) {
        logSkip(TAG, msg);
    }

    public static void logV(String msg) {
        logv(TAG, msg);
    }

    public static void logW(String msg) {
        logw(TAG, msg);
    }
}
