/*
 * Turns battery broadcasts into callbacks: ACTION_BATTERY_CHANGED becomes a fresh BatteryValue
 * snapshot passed to batteryData, and the low and okay broadcasts become batteryLowPower(true) and
 * batteryLowPower(false). Other actions are only logged.
 */
package com.android.battery.charge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.util.Log;

import com.android.battery.charge.entity.BatteryValue;

public class BatteryReceiver extends BroadcastReceiver {
    private Context context;
    private Batterys.CallBack imp;

    public BatteryReceiver(Context context, Batterys.CallBack imp) {
        this.context = context;
        this.imp = imp;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.d("BatteryReceiver","acton:"+action);
        if(Intent.ACTION_BATTERY_CHANGED.equals(action)){
            long timeStamp = System.currentTimeMillis();
            // 固件提供的最大充电电流 ( uA ), -1 代表固件不支持
            int maxChargingCurrent = intent.getIntExtra( "max_charging_current", -1);

            // 固件提供的最大充电电压 ( uV ), -1 代表固件不支持
            int maxChargingVoltage = intent.getIntExtra( "max_charging_voltage", -1);
            // 当前的电池电量级别, 并不直接是百分比; 需要结合 Extra.SCALE 参数来计算百分比
            int level = intent.getIntExtra( BatteryManager.EXTRA_LEVEL, -1);
            int scale = intent.getIntExtra( BatteryManager.EXTRA_SCALE, -1);
            // 当前电池电压 ( 单位 mV )
            float voltage =
                    (intent.getIntExtra( BatteryManager.EXTRA_VOLTAGE, 0) / 1000.0f);
            // 当前电池温度 ( 单位 °C )
            float tmp = (intent.getIntExtra( BatteryManager.EXTRA_TEMPERATURE, 0) / 10.0f);
            // 当前电池充电状态
            int status = intent.getIntExtra( BatteryManager.EXTRA_STATUS,
                    BatteryManager.BATTERY_STATUS_UNKNOWN);
            // 当前电池健康状态
            int health = intent.getIntExtra( BatteryManager.EXTRA_HEALTH,
                    BatteryManager.BATTERY_HEALTH_UNKNOWN);
            // 当前电池充电模式
            int chargePlug = intent.getIntExtra( BatteryManager.EXTRA_PLUGGED,
                    -1);

            BatteryValue rm=new BatteryValue();
            rm.level=level;
            rm.scale=scale;
            rm.voltage=voltage;
            rm.tmp=tmp;
            rm.status=status;
            rm.health=health;
            rm.mode=chargePlug;
            rm.maxcharge=maxChargingCurrent;
            rm.maxchargev=maxChargingVoltage;
            rm.timestamp=System.currentTimeMillis();
            // A new BatteryValue is built for every broadcast, so the callback receives a separate
            // object each time.
            imp.batteryData(rm);
            Log.d("BatteryReceiver","chargePlug:"+chargePlug);
        }else if(Intent.ACTION_BATTERY_LOW.equals(action)) {
            Log.d("BatteryReceiver","ACTION_BATTERY_LOW");
            imp.batteryLowPower(true);
        }else if(Intent.ACTION_BATTERY_OKAY.equals(action)) {
            Log.d("BatteryReceiver","ACTION_BATTERY_OKAY");
            imp.batteryLowPower(false);
        }
    }
}
