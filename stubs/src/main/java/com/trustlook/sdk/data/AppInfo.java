/*
 * Stand-in for the cloud virus-scan SDK's scan result for one app (com.trustlook, not served by
 * any registry). The score runs from 0 (clean) to 10; the callers treat above 5 as risky.
 */
package com.trustlook.sdk.data;

public class AppInfo {
    private final String mPackageName;
    private final String mAppName;
    private final int mScore;

    public AppInfo(String packageName, String appName, int score) {
        mPackageName = packageName;
        mAppName = appName;
        mScore = score;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public String getAppName() {
        return mAppName;
    }

    public int getScore() {
        return mScore;
    }
}
