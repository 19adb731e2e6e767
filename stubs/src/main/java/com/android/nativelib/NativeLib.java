/*
 * Stand-in for the native identifier library (com.android.nativelib, a .so not available here):
 * remembers the last OAID it processed, in memory.
 */
package com.android.nativelib;

public class NativeLib {
    private static String processedOaid;

    /** 0 when oaid differs from the one last processed (it needs a request), 1 when it is the same. */
    public int checkSameJNI(String oaid) {
        return oaid != null && oaid.equals(processedOaid) ? 1 : 0;
    }

    public void processJNI(String oaid) {
        processedOaid = oaid;
    }

    /** Forgets the processed OAID of the device with this ANDROID_ID, so the next check requests it again. */
    public void resetJNI(String androidId) {
        processedOaid = null;
    }
}
