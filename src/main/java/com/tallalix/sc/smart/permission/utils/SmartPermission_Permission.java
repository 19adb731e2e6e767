package com.tallalix.sc.smart.permission.utils;

import android.content.pm.PackageManager;

/**
 * One requested permission of an app: its grant state, its app op and the permission flags
 * (user set 1, user fixed 2, revoke on upgrade 8, system fixed 0x10, review required 0x40) that
 * the grant and revoke calls read and update.
 */
public class SmartPermission_Permission {
    private final String name;
    private final String appOp;
    private boolean granted;
    private boolean appOpAllowed;
    private int flags;

    public SmartPermission_Permission(String name, boolean granted, String appOp, boolean appOpAllowed, int flags) {
        this.name = name;
        this.granted = granted;
        this.appOp = appOp;
        this.appOpAllowed = appOpAllowed;
        this.flags = flags;
    }

    public String getName() {
        return name;
    }

    public String getAppOp() {
        return appOp;
    }

    public boolean hasAppOp() {
        return appOp != null;
    }

    public boolean isGranted() {
        return granted;
    }

    public void setGranted(boolean granted) {
        this.granted = granted;
    }

    public boolean isAppOpAllowed() {
        return appOpAllowed;
    }

    public void setAppOpAllowed(boolean appOpAllowed) {
        this.appOpAllowed = appOpAllowed;
    }

    public boolean isUserSet() {
        return (flags & PackageManager.FLAG_PERMISSION_USER_SET) != 0;
    }

    public void setUserSet(boolean userSet) {
        setFlag(PackageManager.FLAG_PERMISSION_USER_SET, userSet);
    }

    public boolean isUserFixed() {
        return (flags & PackageManager.FLAG_PERMISSION_USER_FIXED) != 0;
    }

    public void setUserFixed(boolean userFixed) {
        setFlag(PackageManager.FLAG_PERMISSION_USER_FIXED, userFixed);
    }

    public boolean shouldRevokeOnUpgrade() {
        return (flags & PackageManager.FLAG_PERMISSION_REVOKE_ON_UPGRADE) != 0;
    }

    public void setRevokeOnUpgrade(boolean revokeOnUpgrade) {
        setFlag(PackageManager.FLAG_PERMISSION_REVOKE_ON_UPGRADE, revokeOnUpgrade);
    }

    public boolean isSystemFixed() {
        return (flags & PackageManager.FLAG_PERMISSION_SYSTEM_FIXED) != 0;
    }

    public boolean isReviewRequired() {
        return (flags & PackageManager.FLAG_PERMISSION_REVIEW_REQUIRED) != 0;
    }

    public void resetReviewRequired() {
        setFlag(PackageManager.FLAG_PERMISSION_REVIEW_REQUIRED, false);
    }

    private void setFlag(int flag, boolean on) {
        flags = on ? flags | flag : flags & ~flag;
    }
}
