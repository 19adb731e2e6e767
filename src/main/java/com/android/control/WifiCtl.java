package com.android.control;

import android.content.Context;

/**
 * The Wi-Fi quick toggle of the home screen.
 */
public class WifiCtl {
    private Context mContext;

    public WifiCtl(Context context) {
        mContext = context;
    }

    public boolean getWifiEnable() {
        return Operation.getWifiEnable(mContext);
    }

    /**
     * Switches Wi-Fi to the other state and returns the state asked for.
     */
    public boolean autoSetEnable() {
        boolean enable = !getWifiEnable();
        Operation.setWifiEnable(mContext, enable);
        return enable;
    }
}
