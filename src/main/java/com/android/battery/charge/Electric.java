/*
 * Polls the battery's instantaneous current on a Handler loop and keeps short rolling windows of
 * readings. Each reading goes into the charging, screen-on discharge or screen-off discharge
 * window, chosen by its sign and the screen state. The constructor starts the loop on the creating
 * thread's Looper, each sample schedules the next one, and Clear stops it; the getters average
 * each window after large readings have been scaled down by 1000.
 */
package com.android.battery.charge;

import android.content.Context;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 采样并统计电池电流
 */
public class Electric {

    private final int MAX = 10;
    private Context context;
    private BatteryManager manager;
    private List<Integer> charging = new ArrayList<>();
    private List<Integer> uncharging = new ArrayList<>();
    private List<Integer> unchargingidle = new ArrayList<>();
    private PowerManager powerManager;
    /**
     * The Handler is created with Looper.myLooper(), so the constructing thread must have a
     * Looper. An exception in a sample is caught here, but because the next sample is scheduled
     * inside getCurrentAverage, a throw before that scheduling ends the polling.
     */
    public Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {

            try {
                getCurrentAverage();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public Electric(Context c) {
        this.context = c;
        manager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        handler.sendEmptyMessage(0);

    }

    private void getCurrentAverage() {
        manager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        // Each sample reschedules the next one. A reading of exactly 0 is not recorded, but
        // polling continues.
        int i = manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW);
        // 微安换算成毫安
        if (Math.abs(i) > 10000) {
            // Readings whose magnitude exceeds 10000 are divided by 1000, so -350000 becomes -350;
            // smaller values are kept as they are.
            i = i / 1000;
        }
        if (i > 0) {
            // A window grows to MAX + 1 = 11 readings and then stays at that size, dropping the
            // oldest first. Polling runs every second while a window fills and every three seconds
            // once it is full.
            if (charging.size() > MAX) {
                charging.remove(0);
                handler.sendEmptyMessageDelayed(0, 3000);
            } else {
                handler.sendEmptyMessageDelayed(0, 1000);
            }
            charging.add(i);
        }
        if (i < 0) {
            // The screen state at each sample picks the window, so one discharge run can feed both
            // windows.
            if (powerManager.isInteractive()) {
                if (uncharging.size() > MAX) {
                    uncharging.remove(0);
                    handler.sendEmptyMessageDelayed(0, 3000);
                } else {
                    handler.sendEmptyMessageDelayed(0, 1000);
                }
                uncharging.add(i);
            } else {
                if (unchargingidle.size() > MAX) {
                    unchargingidle.remove(0);
                    handler.sendEmptyMessageDelayed(0, 3000);
                } else {
                    handler.sendEmptyMessageDelayed(0, 1000);
                }
                unchargingidle.add(i);

            }
        }
        if (i == 0) {
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    /**
     * Removing pending messages stops the loop; nothing here restarts it, and the windows keep
     * their readings.
     */
    public void Clear() {
        handler.removeMessages(0);
    }

    /**
     * Returns the mean of the charging window, or 0 when it is empty; integer division truncates
     * toward zero.
     */
    public int getChargingCurrent() {
        if (charging.size() == 0) {
            return 0;
        }
        int tongji = 0;
        for (int i : charging) {
            tongji += i;
        }
        return tongji / charging.size();
    }

    public int getunChargingCurrent() {
        if (uncharging.size() == 0) {
            return 0;
        }
        int tongji = 0;
        for (int i : uncharging) {
            tongji += i;
        }
        // Discharge readings are negative, so the mean is returned as a magnitude: [-300, -301]
        // gives -601 / 2 = -300, returned as 300.
        return Math.abs(tongji / uncharging.size());
    }

    public int getunChargingIdleCurrent() {
        if (unchargingidle.size() == 0) {
            return 0;
        }
        int tongji = 0;
        for (int i : unchargingidle) {
            tongji += i;
        }
        return Math.abs(tongji / unchargingidle.size());
    }
}
