/*
 * Registers one inner receiver for bluetooth state, location provider, Wi-Fi state, connectivity
 * and ringer-mode broadcasts, and forwards the raw intents to a single listener. Bluetooth intents
 * are forwarded only for the off and on states, and Wi-Fi intents only for disabled and enabling.
 * Location, connectivity and ringer intents are always forwarded. The listener gets the unchanged
 * intent and must read its extras itself.
 */
package com.android.ui.home.usetime;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

public class SystemSwitchStateBroadcastReceiver {

    private SystemSwitchStateBroadcastReceive mReceive;

    /**
     * Overwritten on every register call. The inner receiver reads it each time a broadcast
     * arrives, so replacing it redirects events without registering again.
     */
    private BroadcastReceiveListener receiveListener;

    public interface BroadcastReceiveListener {
        void onReceive(Context context, Intent intent);
    }


    public void registerSystemSwitchStateReceiver(Context context, BroadcastReceiveListener listener) {
        this.receiveListener = listener;
        if (mReceive == null) {
            mReceive = new SystemSwitchStateBroadcastReceive();
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED); //蓝牙开关状态
        intentFilter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION); //GPS定位信息
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION); //WiFi开关状态
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION); //网络接入
        intentFilter.addAction(AudioManager.RINGER_MODE_CHANGED_ACTION); //响铃状态
        // From API 26 up, registration goes through ContextCompat with an explicit exported flag.
        // Older releases use the plain call, which takes no flag.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.registerReceiver(context, mReceive, intentFilter, ContextCompat.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(mReceive, intentFilter);
        }
    }

    /**
     * Does nothing when nothing is registered. Clearing the field makes the next register call
     * build a fresh receiver.
     */
    public void unregisterSystemSwitchStateReceiver(Context context) {
        if (mReceive != null) {
            context.unregisterReceiver(mReceive);
            mReceive = null;
        }
    }

    public class SystemSwitchStateBroadcastReceive extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) return;
            if(BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                // A missing extra defaults to 0, which is neither STATE_OFF nor STATE_ON, so such
                // an intent is dropped. Turning-on and turning-off states are dropped too.
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                switch (state) {
                    case BluetoothAdapter.STATE_OFF:
                        if (receiveListener != null) {
                            receiveListener.onReceive(context, intent);
                        }
                        break;
                    case BluetoothAdapter.STATE_ON:
                        if (receiveListener != null) {
                            receiveListener.onReceive(context, intent);
                        }
                        break;
                }
            }
            if(WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)){
                // A missing extra defaults to 0, which equals WIFI_STATE_DISABLING and is not
                // forwarded. WIFI_STATE_ENABLED is also not forwarded.
                int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
                switch (wifiState) {
                    case WifiManager.WIFI_STATE_DISABLED:
                        if (receiveListener != null) {
                            receiveListener.onReceive(context, intent);
                        }
                        break;
                    case WifiManager.WIFI_STATE_ENABLING:
                        if (receiveListener != null) {
                            receiveListener.onReceive(context, intent);
                        }
                        break;
                }
            }
            if(LocationManager.PROVIDERS_CHANGED_ACTION.equals(action)) {
                //获取GPS状态
                LocationManager alm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                //判断GPS模块是否开启
                if (alm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    if (receiveListener != null) {
                        receiveListener.onReceive(context, intent);
                    }
                }else {
                    if (receiveListener != null) {
                        receiveListener.onReceive(context, intent);
                    }
                }
            }
            if(ConnectivityManager.CONNECTIVITY_ACTION.equals(action)){
                if (receiveListener != null) {
                    receiveListener.onReceive(context, intent);
                }
            }
            if (AudioManager.RINGER_MODE_CHANGED_ACTION.equals(action)){
                if (receiveListener != null) {
                    receiveListener.onReceive(context, intent);
                }
            }
        }
    }
}
