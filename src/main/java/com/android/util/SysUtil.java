/*
 * Reports SIM readiness, dark-mode support (Android 10 and later) and whether the system UI night
 * mode is on.
 */
package com.android.util;

import android.app.UiModeManager;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

public class SysUtil {
    public static boolean isSimOK(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int simState = telephonyManager.getSimState();
        // States 0 and 1 are SIM_STATE_UNKNOWN and SIM_STATE_ABSENT; any other state counts as OK.
        return simState != 0 && simState != 1;
    }

    public static boolean isSupportDarkColor() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static boolean isDarkForSystem(Context context) {
        UiModeManager mUiModeManager = (UiModeManager)context.getSystemService(Context.UI_MODE_SERVICE);
        // Automatic or custom night modes report false; only MODE_NIGHT_YES counts.
        return mUiModeManager.getNightMode() == UiModeManager.MODE_NIGHT_YES;
    }
}
