package com.tallalix.sc.flare;

import static com.tallalix.sc.flare.Appops.HOUR;
import static com.tallalix.sc.flare.Appops.install;
import static com.tallalix.sc.flare.Appops.latestPopup;
import static com.tallalix.sc.flare.Appops.record;
import static com.tallalix.sc.flare.Appops.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvirex.libbase.utils.ConfigSwitchUtils;
import com.obtezo.security.lite.SC_SecurityService;
import com.tallalix.sc.common.utils.C_SC_Service_Communication;
import com.tallalix.sc.common.utils.CommonSharedP;
import com.tallalix.sc.common.view.SuperTextView;
import com.tallalix.sc.flare.notification.FlareNotificationActivity;
import com.tallalix.sc.flare.service.FlareService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** Pop-up: the apps that used privacy permissions in the last 3 hours, within the chosen interval. */
@RunWith(RobolectricTestRunner.class)
public class FlarePopupTest {
    private Application app;

    @Before
    public void setUp() {
        app = Appops.setUp();
        long now = System.currentTimeMillis();
        for (int i = 0; i < 7; i++) {
            install("com.example.app" + i, "App " + i);
            record("com.example.app" + i, 6, now - i * 60_000L, 1, 0);
        }
        record("com.example.old", 6, now - 4 * HOUR, 1, 0);
    }

    @Test
    public void notificationActivityShowsSixIconsAndMoreAndOpensTheRecords() {
        FlareNotificationActivity activity = Robolectric.buildActivity(FlareNotificationActivity.class).setup().get();
        assertEquals("7 apps used privacy permissions recently", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        RecyclerView icons = activity.findViewById(R.id.lf_app_recy);
        waitUntil(() -> icons.getAdapter() != null);
        assertEquals(7, icons.getAdapter().getItemCount());
        activity.findViewById(R.id.open).performClick();
        assertEquals(AllRecordActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void serviceShowsTheOverlayOnlyOnceTheChosenIntervalHasPassed() {
        ShadowSettings.setCanDrawOverlays(true);
        CommonSharedP.set(app, SettingActivity.KEY_FLARE_POP_SHOW_TIME, System.currentTimeMillis() - 90 * 60_000L);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ((RadioGroup) settings.findViewById(R.id.radio_group)).check(R.id.time_2h);
        assertFalse(SettingActivity.canShowFlarePop());
        settings.findViewById(R.id.more).performClick();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.time_close).getVisibility());
        ((RadioGroup) settings.findViewById(R.id.radio_group)).check(R.id.time_1h);
        assertTrue(SettingActivity.canShowFlarePop());

        Robolectric.buildService(FlareService.class, new Intent()).create().startCommand(0, 1);
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(WindowManager.class));
        waitUntil(() -> windows.getViews().stream().anyMatch(v -> v.findViewById(R.id.lf_app_recy) != null));
        View pop = windows.getViews().stream().filter(v -> v.findViewById(R.id.lf_app_recy) != null).findFirst().get();
        assertEquals("7 apps used privacy permissions recently", ((TextView) pop.findViewById(R.id.title)).getText().toString());
        assertEquals(7, ((RecyclerView) pop.findViewById(R.id.lf_app_recy)).getAdapter().getItemCount());
        // shown now: the next pop-up waits for the interval again
        assertFalse(SettingActivity.canShowFlarePop());
    }

    @Test
    public void unlockingThePhoneOpensThePopupThroughTheSecurityService() {
        ShadowSettings.setCanDrawOverlays(true);
        CommonSharedP.set(app, SettingActivity.KEY_FLARE_POP_SHOW_TIME, System.currentTimeMillis() - 4 * HOUR);
        Robolectric.buildService(SC_SecurityService.class, C_SC_Service_Communication.getServiceIntent(4000)
                .setClass(app, SC_SecurityService.class)).create().startCommand(0, 1);
        shadowOf(app).clearNextStartedActivities();
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        Intent[] popup = new Intent[1];
        waitUntil(() -> (popup[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(FlareNotificationActivity.class.getName(), popup[0].getComponent().getClassName());
        assertEquals("user_present", popup[0].getStringExtra("from"));
    }

    @Test
    public void firstCheckOnlyStartsTheIntervalAndNeverMeansNoPopup() {
        ShadowSettings.setCanDrawOverlays(true);
        assertFalse(SettingActivity.canShowFlarePop());
        CommonSharedP.set(app, SettingActivity.KEY_FLARE_POP_SHOW_TIME, System.currentTimeMillis() - 4 * HOUR);
        // the default interval is 3 hours
        assertTrue(SettingActivity.canShowFlarePop());
        CommonSharedP.set(app, SettingActivity.KEY_FLARE_NOTICE_INTERVAL, SettingActivity.INTERVAL_CLOSE);
        assertFalse(SettingActivity.canShowFlarePop());
    }

    @Test
    public void recommendationSwitchTurnsOffForTheChosenDays() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.title_bar_more).performClick();
        latestPopup().getContentView().findViewById(R.id.lf_flare_ad_setting).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        FlareAdSettingActivity activity = Robolectric.buildActivity(FlareAdSettingActivity.class, next).setup().get();
        SuperTextView recommend = activity.findViewById(R.id.stv_flare_ad_recommend);
        assertTrue(recommend.getSwitchIsChecked());

        recommend.getSwitch().performClick();
        android.app.Dialog duration = ShadowDialog.getLatestDialog();
        ((RadioGroup) duration.findViewById(R.id.duration_group)).check(R.id.duration_3);
        duration.findViewById(R.id.duration_ok).performClick();
        assertFalse(ConfigSwitchUtils.isSwitchOn(ConfigSwitchUtils.SwitchType.FLARE_ADS));
        assertFalse(recommend.getSwitchIsChecked());

        recommend.getSwitch().performClick();
        assertTrue(ConfigSwitchUtils.isSwitchOn(ConfigSwitchUtils.SwitchType.FLARE_ADS));
    }
}
