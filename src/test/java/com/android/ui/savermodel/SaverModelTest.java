package com.android.ui.savermodel;

import static com.android.battery.BatteryBroadcasts.battery;
import static com.android.battery.BatteryBroadcasts.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.os.BatteryManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import com.android.battery.BatteryBroadcasts;
import com.android.battery.FakeAppManager;
import com.android.battery.R;
import com.android.common.util.SharePreferenceUtil;
import com.android.control.Operation;
import com.android.ui.dialog.SaverModelOtherViewModel;
import com.android.ui.savermodel.power.Power;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SaverModelTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = app.getContentResolver();
    private SaverModelActivity modes;
    private RecyclerView rows;

    @Before
    public void open() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_SETTINGS, Manifest.permission.WRITE_SECURE_SETTINGS);
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationPolicyAccessGranted(true);
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        Settings.System.putInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT, 60000);
        FakeAppManager.serve(app, new String[0]);
        send(app, battery(50, BatteryManager.BATTERY_STATUS_DISCHARGING, 0, 300));
        BatteryBroadcasts.serve(app);
        modes = Robolectric.buildActivity(SaverModelActivity.class).setup().get();
        FakeAppManager.connect();
        rows = modes.findViewById(R.id.bat_savermodel_recycler);
        rows.measure(0, 0);
        rows.layout(0, 0, 720, 2000);
    }

    /** Row order: custom, smart, long standby, sleep, phone settings. */
    private View row(int position) {
        return rows.getChildAt(position);
    }

    @Test
    public void aModeAppliedByItsRadioChangesTheSettingsAndKeepsTheCustomModeApart() {
        assertEquals(5, rows.getAdapter().getItemCount());
        assertEquals(View.GONE, row(0).findViewById(R.id.bat_saver_model_rb).getVisibility());

        ((RadioButton) row(1).findViewById(R.id.bat_saver_model_rb)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(SaverModelActivity.AIPOWER, Power.getCurrentModel());
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, -1));
        assertEquals(15000, Settings.System.getInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT, -1));
        assertEquals("", SharePreferenceUtil.get(Power.CUSTOM));
    }

    @Test
    public void theCustomModeIsEditedInItsDialogSavedAndThenSelectable() {
        row(0).performClick();
        Dialog editor = ShadowDialog.getLatestDialog();
        editor.findViewById(R.id.btn_wifi).performClick();
        editor.findViewById(R.id.ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(SaverModelActivity.DIY, Power.getCurrentModel());
        assertTrue(SharePreferenceUtil.get(Power.CUSTOM).contains(Power.CUSTOM));
        assertFalse(Operation.getWifiEnable(app));
        rows.layout(0, 0, 720, 2000);
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.bat_saver_model_rb).getVisibility());
    }

    @Test
    public void theOtherModesDialogShowsTheModeAsTheDeviceStoresIt() {
        row(2).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(app.getString(R.string.bat_saver_model_long_title), ((TextView) dialog.findViewById(R.id.otherusertitle)).getText().toString());
        assertEquals(app.getString(R.string.bat_tv_ding_vibrator), ((TextView) dialog.findViewById(R.id.tv_sound)).getText().toString());
        SaverModelOtherViewModel model = new ViewModelProvider(modes).get(SaverModelOtherViewModel.class);
        assertEquals(app.getString(R.string.bat_screen_s, 15), model.LivescreenoffTimeText.getValue());

        dialog.findViewById(R.id.ok).performClick();
        assertEquals(SaverModelActivity.LONG, Power.getCurrentModel());
        assertFalse(Operation.getWifiEnable(app));
    }
}
