package com.tallalix.healthcontrol.external.utils;

/**
 * Stand-in for the health-control SDK's native library, which holds the Base64 fingerprints of
 * the genuine health-control app. No such library is shipped, so it knows no fingerprint (the
 * empty string) and the local signature check never passes.
 */
public final class NativeUtils {
    public static String getSha1() {
        return "";
    }

    public static String getMd5() {
        return "";
    }
}
