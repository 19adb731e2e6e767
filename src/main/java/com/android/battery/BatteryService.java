package com.android.battery;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.IBinder;

import com.android.battery.charge.BatteryImp;
import com.android.battery.charge.BatteryReceiver;
import com.android.battery.charge.Batterys;
import com.android.battery.charge.entity.BatteryInfo;
import com.android.notification.NotificationCtl;
import com.android.ui.home.ChargingActivity;
import com.android.ui.savermodel.power.Power;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the battery engine for the battery screens, which bind it: keeps the latest battery info,
 * tells the registered callbacks of each change and runs the reminder checks on each reading.
 */
public class BatteryService extends Service {
    private final MyBinder binder = new MyBinder();
    private final List<CallBack> callBacks = new ArrayList<>();
    private SecurityServiceManager securityServiceManager;
    private Power power;
    private NotificationCtl notificationCtl;
    private Batterys batterys;
    private BatteryInfo info;
    private boolean batteryLowStatus;

    public interface CallBack {
        void onChange();
    }

    public class MyBinder extends Binder {
        public BatteryService getService() {
            return BatteryService.this;
        }
    }

    private final BatteryImp imp = new BatteryImp() {
        @Override
        public void batteryData(BatteryInfo batteryInfo) {
            info = batteryInfo;
            onChange();
            // A sticky broadcast may arrive while Batterys is still being built.
            if (batterys != null) {
                notificationCtl.onProcess();
            }
        }

        @Override
        public void Charing(boolean connected) {
            onChange();
            if (connected) {
                ChargingActivity.startActivity(BatteryService.this);
            }
        }

        @Override
        public void batteryLowStatus(boolean isLow) {
            batteryLowStatus = isLow;
            onChange();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        securityServiceManager = new SecurityServiceManager(this);
        power = new Power(this, securityServiceManager);
        notificationCtl = new NotificationCtl(this);
        batterys = new Batterys(this, imp);
        if (info == null) {
            // The sticky battery broadcast reaches the new receiver later: read it now, so a
            // screen that binds finds the info at once.
            Intent sticky = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            if (sticky != null) {
                new BatteryReceiver(this, batterys.callBack).onReceive(this, sticky);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        batterys.clear();
        super.onDestroy();
    }

    private void onChange() {
        for (CallBack callBack : new ArrayList<>(callBacks)) {
            callBack.onChange();
        }
    }

    public void setCallback(CallBack callBack) {
        if (!callBacks.contains(callBack)) {
            callBacks.add(callBack);
        }
    }

    public void reMoveCallback(CallBack callBack) {
        callBacks.remove(callBack);
    }

    public BatteryInfo getInfo() {
        return info;
    }

    public Batterys getBatterys() {
        return batterys;
    }

    public Power getPower() {
        return power;
    }

    public SecurityServiceManager getSecurityServiceManager() {
        return securityServiceManager;
    }

    /**
     * Minutes until full.
     */
    public float getCharingtime() {
        return batterys.getFullCharingTime();
    }

    public boolean getBatteryLowStatus() {
        return batteryLowStatus;
    }
}
