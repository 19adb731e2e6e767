/*
 * Stand-in for the cloud virus-scan SDK's scan listener (com.trustlook, not served by any
 * registry). All calls come on the client's worker thread.
 */
package com.trustlook.sdk.cloudscan;

import com.trustlook.sdk.data.AppInfo;

import java.util.List;

public abstract class CloudScanListener {
    public void onScanStarted() {
    }

    /** current counts from 1 to total; app is the one just scored. */
    public void onScanProgress(int current, int total, AppInfo app) {
    }

    /** Every scored app, risky or not. */
    public abstract void onScanFinished(List<AppInfo> list);

    public void onScanCanceled() {
    }

    public abstract void onScanError(int step, String description);

    /** The stand-in never loses a connection, so it never calls this. */
    public void onScanInterrupt() {
    }
}
