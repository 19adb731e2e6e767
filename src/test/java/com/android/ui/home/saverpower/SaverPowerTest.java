package com.android.ui.home.saverpower;

import static com.android.battery.BatteryBroadcasts.battery;
import static com.android.battery.BatteryBroadcasts.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.location.LocationManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import com.android.battery.BatteryBroadcasts;
import com.android.battery.FakeAppManager;
import com.android.battery.R;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SaverPowerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = app.getContentResolver();

    @Test
    public void searchListsWhatCanBeSavedAndOptimizeAppliesTheTickedItems() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_SETTINGS, Manifest.permission.WRITE_SECURE_SETTINGS);
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        Settings.System.putInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT, 60000);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        FakeAppManager manager = FakeAppManager.serve(app, new String[]{"com.example.game", "com.example.mail"});
        send(app, battery(40, BatteryManager.BATTERY_STATUS_DISCHARGING, 0, 300));
        BatteryBroadcasts.serve(app);
        SaverPowerActivity saver = Robolectric.buildActivity(SaverPowerActivity.class).setup().get();
        FakeAppManager.connect();
        assertEquals(View.VISIBLE, saver.findViewById(R.id.bat_ll_saverpower_search).getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        View show = saver.findViewById(R.id.bat_ll_saverpower_show);
        assertEquals(View.VISIBLE, show.getVisibility());
        assertEquals("5", ((TextView) show.findViewById(R.id.bat_tv_saverpower_count)).getText().toString());
        assertEquals(app.getString(R.string.bat_close_hight_power, 2), ((TextView) show.findViewById(R.id.bat_tv_close_hight_power)).getText().toString());
        show.findViewById(R.id.bat_checkbot_opendark).performClick();

        show.findViewById(R.id.bat_btn_optimize).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View done = saver.findViewById(R.id.bat_ll_saverpower_process);
        assertEquals(View.VISIBLE, done.getVisibility());
        assertEquals("4", ((TextView) done.findViewById(R.id.bat_tv_savepower_success)).getText().toString());
        assertTrue(shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).isPackageForceStopped("com.example.mail"));
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, -1));
        assertEquals(15000, Settings.System.getInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT, -1));
        assertEquals(Settings.Secure.LOCATION_MODE_OFF, manager.locationMode);
        assertEquals(-1, manager.colorInversion);
    }
}
