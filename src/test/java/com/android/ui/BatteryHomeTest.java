package com.android.ui;

import static com.android.battery.BatteryBroadcasts.battery;
import static com.android.battery.BatteryBroadcasts.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.os.BatteryManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import com.android.battery.BatteryBroadcasts;
import com.android.battery.FakeAppManager;
import com.android.battery.R;
import com.android.control.Operation;
import com.android.ui.home.batteryinfo.BatteryInfoActivity;
import com.android.ui.home.saverpower.SaverPowerActivity;
import com.android.ui.view.CircleWaveView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BatteryHomeTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void homeShowsTheLevelAndDrainingAppsTogglesSwitchesAndOpensTheSubScreens() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_SETTINGS, Manifest.permission.WRITE_SECURE_SETTINGS);
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationPolicyAccessGranted(true);
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, 0);
        FakeAppManager.serve(app, new String[]{"com.example.game", "com.example.game:push"});
        send(app, battery(45, BatteryManager.BATTERY_STATUS_DISCHARGING, 0, 300));
        BatteryBroadcasts.serve(app);
        MainActivity3 home = Robolectric.buildActivity(MainActivity3.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        assertEquals(45, ((CircleWaveView) home.findViewById(R.id.battety_img)).getPercent());
        assertEquals(app.getString(R.string.bat_abnormal_hight_hint, 1),
                ((TextView) home.findViewById(R.id.bat_iv_abnomal_hint)).getText().toString());

        View panel = home.findViewById(R.id.expand_content);
        assertEquals(View.GONE, panel.getVisibility());
        home.findViewById(R.id.bat_btn_expand).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, panel.getVisibility());
        boolean wifi = Operation.getWifiEnable(app);
        home.findViewById(R.id.btn_wifi).performClick();
        assertEquals(!wifi, Operation.getWifiEnable(app));
        int touch = Settings.System.getInt(app.getContentResolver(), Settings.System.SOUND_EFFECTS_ENABLED, 0);
        home.findViewById(R.id.btn_touch).performClick();
        assertEquals(1 - touch, Settings.System.getInt(app.getContentResolver(), Settings.System.SOUND_EFFECTS_ENABLED, 0));

        BottomNavigationView nav = home.findViewById(R.id.nav_view);
        assertNull(nav.getMenu().findItem(R.id.navigation_notifications));
        nav.setSelectedItemId(R.id.navigation_dashboard);
        assertEquals(R.id.navigation_dashboard, nav.getSelectedItemId());

        home.findViewById(R.id.bat_ll_info).performClick();
        assertEquals(BatteryInfoActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.btn_battery_opt).performClick();
        assertEquals(SaverPowerActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
