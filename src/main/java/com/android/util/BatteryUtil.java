/*
 * Reads battery data from the system BatteryManager; getLevel returns the remaining capacity as a
 * percentage.
 */
package com.android.util;

import android.content.Context;
import android.os.BatteryManager;

public class BatteryUtil {
	public static int getLevel(Context context) {
		BatteryManager bm = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
		return bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
	}
    /**
     * Returns the raw instantaneous battery current reading, not a boolean.
     */
    public static int isCharging(Context context) {
        BatteryManager bm = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        return bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW);
    }
}
