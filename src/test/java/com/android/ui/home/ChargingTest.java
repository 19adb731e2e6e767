package com.android.ui.home;

import static com.android.battery.BatteryBroadcasts.battery;
import static com.android.battery.BatteryBroadcasts.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.android.battery.BatteryBroadcasts;
import com.android.battery.R;
import com.android.util.DateUtil;
import com.tallalix.sc.common.buried.useragreement.C_SettingPreference;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChargingTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void agreed() {
        C_SettingPreference.getINSTANCE(app).setShowXy(false);
    }

    @Test
    public void chargingScreenShowsLevelAndTimeAndClosesWhenUnplugged() {
        send(app, battery(70, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_AC, 300));
        BatteryBroadcasts.serve(app);
        ChargingActivity charging = Robolectric.buildActivity(ChargingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        View panel = charging.findViewById(R.id.bat_include_charging);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(View.GONE, charging.findViewById(R.id.bat_include_plus).getVisibility());
        assertEquals("70", ((TextView) panel.findViewById(R.id.bat_tv_charging_level)).getText().toString());
        assertEquals(app.getString(R.string.bat_charging_fast), ((TextView) panel.findViewById(R.id.bat_tv_charging_status)).getText().toString());
        assertEquals(DateUtil.formatTime(System.currentTimeMillis()), ((TextView) panel.findViewById(R.id.bat_tv_current_time)).getText().toString());

        app.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(charging.isFinishing());
    }

    @Test
    public void pluggingInOpensNothingWithoutTheSystemChargeAnimationConfig() {
        send(app, battery(70, BatteryManager.BATTERY_STATUS_DISCHARGING, 0, 300));
        BatteryBroadcasts.serve(app);
        send(app, battery(70, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_AC, 300));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
