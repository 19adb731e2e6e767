/*
 * Watches battery-changed broadcasts and tells CallBack only when the charging state flips. Only
 * the CHARGING status counts as charging, so a FULL battery reports false here. The receiver is
 * registered in the constructor; clear must be called to unregister it.
 */
package com.android.battery.charge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;

import androidx.annotation.RequiresApi;

public class ChargeManger {

    private Context context;
    private CallBack callBack;
    private boolean bcharing = false;

    @RequiresApi(api = Build.VERSION_CODES.O)
    public ChargeManger(Context context, CallBack callBack) {
        this.context = context;
        this.callBack = callBack;

        IntentFilter intent = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        ExportedReceiverRegistrar.register(context, r, intent);
    }

    /**
     * Field initializers run before the constructor body, so r is already set when the constructor
     * registers it.
     */
    public BroadcastReceiver r = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
                int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
                boolean charing = status == BatteryManager.BATTERY_STATUS_CHARGING;
                charing = charing && status != BatteryManager.BATTERY_STATUS_DISCHARGING;

                // bcharing starts false, so the first broadcast notifies only if the device is
                // charging.
                if (bcharing != charing) {
                    callBack.Charing(charing);
                    bcharing = charing;
                }
            }
        }
    };

    public void clear() {
        context.unregisterReceiver(r);
    }

    public interface CallBack {
        void Charing(boolean charging);
    }
}
