package com.android.ui.home.checkpower;

import static com.android.battery.BatteryBroadcasts.battery;
import static com.android.battery.BatteryBroadcasts.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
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
public class CheckPowerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void scanListsTheRunningAppsAndStopsOnlyTheCheckedOnes() {
        FakeAppManager.serve(app, new String[]{"com.example.game", "com.example.game:push", "com.example.mail"});
        send(app, battery(50, BatteryManager.BATTERY_STATUS_DISCHARGING, 0, 300));
        BatteryBroadcasts.serve(app);
        CheckPowerActivity check = Robolectric.buildActivity(CheckPowerActivity.class).setup().get();
        FakeAppManager.connect();
        View scan = check.findViewById(R.id.bat_ll_startcheck);
        View result = check.findViewById(R.id.bat_ll_checkresult);
        View done = check.findViewById(R.id.bat_ll_processed);
        assertEquals(View.VISIBLE, scan.getVisibility());

        wait(4000);
        assertEquals(View.VISIBLE, result.getVisibility());
        RecyclerView list = result.findViewById(R.id.process_list);
        assertEquals(2, list.getAdapter().getItemCount());
        CheckBox mail = list.getChildAt(1).findViewById(R.id.app_checkbox);
        assertTrue(mail.isChecked());
        mail.performClick();

        result.findViewById(R.id.bat_img_use_btn).performClick();
        wait(2000);
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        assertTrue(shadowOf(am).isPackageForceStopped("com.example.game"));
        assertFalse(shadowOf(am).isPackageForceStopped("com.example.mail"));
        assertEquals(View.VISIBLE, done.getVisibility());
        assertEquals("1", ((TextView) done.findViewById(R.id.bat_tv_finish_count)).getText().toString());
        assertEquals(app.getString(R.string.bat_check_success), ((TextView) done.findViewById(R.id.bat_tv_status)).getText().toString());
    }
}
