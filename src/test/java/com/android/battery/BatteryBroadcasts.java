package com.android.battery;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/** Test helper: sticky battery broadcasts as the system sends them, and a clock set to a given hour. */
public final class BatteryBroadcasts {
    private BatteryBroadcasts() {
    }

    public static Intent battery(int level, int status, int plugged, int tenthsOfDegree) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
                .putExtra("max_charging_current", plugged == 0 ? 0 : 2000000)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, tenthsOfDegree)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4100)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD);
    }

    public static void send(Context context, Intent intent) {
        context.sendStickyBroadcast(intent);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the screens' bindService with a new service, as the system would, and returns it. */
    public static BatteryService serve(Application app) {
        Intent intent = new Intent(app, BatteryService.class);
        BatteryService service = Robolectric.buildService(BatteryService.class, intent).create().get();
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(),
                service.onBind(intent));
        return service;
    }

    /** Binds the service as BaseActivity.connectService does and returns it. */
    public static BatteryService bind() {
        BatteryService service = Robolectric.buildService(BatteryService.class).create().get();
        return ((BatteryService.MyBinder) service.onBind(new Intent())).getService();
    }

    /** Moves the default time zone so that the local time now is hour:30. */
    public static void setLocalHour(int hour) {
        long offset = hour * 3600000L + 1800000L - System.currentTimeMillis() % 86400000L;
        while (offset <= -12 * 3600000L) {
            offset += 86400000L;
        }
        while (offset > 12 * 3600000L) {
            offset -= 86400000L;
        }
        TimeZone.setDefault(new SimpleTimeZone((int) offset, "battery-test"));
    }
}
