package com.tallalix.updateself.helper;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;

import java.io.File;

public class SystemInfo {

	private static final String TAG = "SystemInfo";

	/**
	 * eng and userdebug builds always report not rooted. Other builds report rooted if a file
	 * named "su" exists in any directory below.
	 */
	public static boolean hasRooted() {

		String build_type = Build.TYPE;

		if (build_type.equals("eng") || build_type.equals("userdebug")) {
			return false;
		}

		// look for an "su" binary in the usual locations
		String[] key_words = { "/system/bin", "/system/xbin",
				"/system/sbin", "/sbin",
				"/vendor/bin" };

		for (String dir : key_words) {

			if (new File(dir, "su").exists()) {
				Logcat.d(TAG, "HasRooted: rooted");
				return true;
			}
		}

		Logcat.d(TAG, "HasRooted: not rooted");

		return false;
	}

	/*
	 * The battery is treated as reliable if the device is charging, full or
	 * plugged into AC/USB (unless ignorePluggedIn is set), or if its level is
	 * above reliableBatteryLevel.
	 */

	public static boolean isBatteryReliable(Context context,
			float reliableBatteryLevel, boolean ignorePluggedIn) {

		// Passing a null receiver only returns the sticky ACTION_BATTERY_CHANGED intent and
		// registers nothing.
		Intent batteryChanged = context.registerReceiver(null,
				new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

		int batteryLevel = batteryChanged.getIntExtra(
				BatteryManager.EXTRA_LEVEL, -1);

		int batteryScale = batteryChanged.getIntExtra(
				BatteryManager.EXTRA_SCALE, -1);

		boolean pluggedIn = false;
		if (!ignorePluggedIn) {
			int status = batteryChanged.getIntExtra(
					BatteryManager.EXTRA_STATUS, -1);
			int pluged = batteryChanged.getIntExtra(
					BatteryManager.EXTRA_PLUGGED, -1);
			pluggedIn = status == BatteryManager.BATTERY_STATUS_CHARGING
					|| status == BatteryManager.BATTERY_STATUS_FULL
					|| BatteryManager.BATTERY_PLUGGED_AC == pluged
					|| BatteryManager.BATTERY_PLUGGED_USB == pluged;
		}

		boolean batteryGood = pluggedIn;

		if (!batteryGood) {
			// reliableBatteryLevel is a fraction, not a percent. For example, level 30 of scale
			// 100 gives 0.3, which fails a 0.3 threshold because the test is strictly greater. A
			// missing or zero level or scale counts as unreliable.
			if (batteryLevel > 0 && batteryScale > 0) {
				/* Battery is dangerous if battery level is low */
				batteryGood = ((float) batteryLevel / (float) batteryScale) > reliableBatteryLevel;
			}
		}

		return batteryGood;
	}

	public static boolean isBatteryReliable(Context context,
			float reliableBatteryLevel) {
		return isBatteryReliable(context, reliableBatteryLevel, false);
	}
}
