/*
 * Forwards broadcasts whose action equals ACTION_SLEEP to the callback's timeToSleep; any other
 * action is ignored.
 */
package com.android.battery.charge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmReceiver extends BroadcastReceiver {
    private Batterys.CallBack imp;
    private Context context;
    public static String ACTION_SLEEP = "SLEEP_TIME";
    public AlarmReceiver(Context context, Batterys.CallBack imp) {
        this.context = context;
        this.imp = imp;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_SLEEP.equals(action)) {
            // imp comes from the constructor and is used without a null check.
            imp.timeToSleep();
        }
    }
}
