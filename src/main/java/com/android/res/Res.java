package com.android.res;

/**
 * Build-variant flags of the battery part. This build is the phone manager, not the stand-alone
 * battery app, so the system-service binder is looked up in this package.
 */
public class Res {
    public static final boolean TEST = false;

    public static boolean isBattery() {
        return false;
    }

    public static boolean isNewPhoneMgr() {
        return true;
    }

    public static boolean isOldPhoneMgr() {
        return false;
    }
}
