package com.tallalix.sc.common.utils.httpManager;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.tallalix.sc.common.utils.CommonSharedP;

public class HttpUtils {
    /**
     * True when at least intervalHours have passed since the time stored under key (or none is
     * stored); the current time is then stored.
     */
    public static boolean isTimeOK(Context context, String spName, String key, int intervalHours) {
        long now = System.currentTimeMillis();
        long last = CommonSharedP.get(context, spName, key, 0L);
        if (Math.abs(now - last) < intervalHours * 3600_000L) {
            return false;
        }
        CommonSharedP.set(context, spName, key, now);
        return true;
    }

    /** ConnectivityManager.TYPE_* of the connected network, or -1 when none is connected. */
    public static int getAvailableNetworkType(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() ? info.getType() : -1;
    }
}
