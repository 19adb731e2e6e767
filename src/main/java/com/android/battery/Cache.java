package com.android.battery;

import android.app.Activity;

/**
 * Process-wide holder of the charging screen that is showing, so that at most one is opened.
 */
public class Cache {
    private static final Cache INSTANCE = new Cache();
    private Activity chargingActivity;

    private Cache() {
    }

    public static Cache getInstance() {
        return INSTANCE;
    }

    public Activity getChargingActivity() {
        return chargingActivity;
    }

    public void setChargingActivity(Activity activity) {
        chargingActivity = activity;
    }
}
