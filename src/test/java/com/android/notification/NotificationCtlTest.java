package com.android.notification;

import static com.android.battery.BatteryBroadcasts.battery;
import static com.android.battery.BatteryBroadcasts.send;
import static com.android.battery.BatteryBroadcasts.setLocalHour;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import androidx.fragment.app.DialogFragment;
import com.android.battery.BatteryBroadcasts;
import com.android.battery.BatteryService;
import com.android.battery.FakeAppManager;
import com.android.battery.R;
import com.android.common.util.SharePreferenceUtil;
import com.android.ui.home.checkpower.CheckPowerActivity;
import com.android.ui.home.deviceinfo.DeviceInfoActivity;
import com.android.ui.home.saverpower.SaverPowerActivity;
import com.android.ui.savermodel.SaverModelActivity;
import com.obtezo.security.lite.Consent;
import com.obtezo.security.lite.newstyle.SplashActivity;
import com.tallalix.sc.common.buried.useragreement.C_SettingPreference;
import java.util.TimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationCtlTest {
    private static final int DISCHARGING = BatteryManager.BATTERY_STATUS_DISCHARGING;
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void agreedAndPermitted() {
        C_SettingPreference.getINSTANCE(app).setShowXy(false);
        shadowOf(nm).setNotificationPolicyAccessGranted(true);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_SETTINGS);
        setLocalHour(12);
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    private Notification posted(int id) {
        return shadowOf(nm).getNotification(id);
    }

    private static String title(Notification notification) {
        return notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
    }

    /** Taps the notification and returns the screen it opened. */
    private String tap(Notification notification) throws Exception {
        notification.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        return started.getComponent().getClassName();
    }

    @Test
    public void lowBatteryIsRemindedOnceADayAndTheTapOpensTheSaverModes() throws Exception {
        send(app, battery(15, DISCHARGING, 0, 300));
        BatteryBroadcasts.bind();
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_LOW));
        send(app, battery(15, DISCHARGING, 0, 300));

        Notification low = posted(NotificationCtl.NOTIFICATION_ID_LOW_BATTERY);
        assertEquals(app.getString(R.string.batterty_notification_lowpower_title, 15), title(low));
        assertEquals(SaverModelActivity.class.getName(), tap(low));
        assertNull(posted(NotificationCtl.NOTIFICATION_ID_LOW_BATTERY));

        SharePreferenceUtil.put("LOW_BATTERY_TIME", 0L);
        send(app, battery(14, DISCHARGING, 0, 300));
        assertNull(posted(NotificationCtl.NOTIFICATION_ID_LOW_BATTERY));
    }

    @Test
    public void theLowBatteryReminderGoesWhenTheBatteryRecoversTheSameDay() {
        send(app, battery(15, DISCHARGING, 0, 300));
        BatteryBroadcasts.bind();
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_LOW));
        send(app, battery(15, DISCHARGING, 0, 300));
        assertNotNull(posted(NotificationCtl.NOTIFICATION_ID_LOW_BATTERY));

        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_OKAY));
        send(app, battery(50, DISCHARGING, 0, 300));
        assertNull(posted(NotificationCtl.NOTIFICATION_ID_LOW_BATTERY));
    }

    @Test
    public void afterAgreeTheStartedServiceRemindsOfLowBatteryWithNoBatteryScreenOpen() throws Exception {
        Consent.reset(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("PrivacyDialog"))
                .requireView().findViewById(com.ddu.security.R.id.tv_agree).performClick();
        Intent started = shadowOf(app).getAllStartedServices().stream()
                .filter(i -> BatteryService.class.getName().equals(i.getComponent().getClassName())).findFirst().get();
        send(app, battery(13, DISCHARGING, 0, 300));
        Robolectric.buildService(BatteryService.class, started).create().startCommand(0, 1);
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_LOW));
        send(app, battery(13, DISCHARGING, 0, 300));
        assertEquals(app.getString(R.string.batterty_notification_lowpower_title, 13),
                title(posted(NotificationCtl.NOTIFICATION_ID_LOW_BATTERY)));
    }

    @Test
    public void lowBatteryWaitsSixHoursAfterTheLastReminder() {
        SharePreferenceUtil.put("LOW_BATTERY_TIME", System.currentTimeMillis() - 5 * 3600000L);
        send(app, battery(15, DISCHARGING, 0, 300));
        BatteryBroadcasts.bind();
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_LOW));
        send(app, battery(15, DISCHARGING, 0, 300));
        assertNull(posted(NotificationCtl.NOTIFICATION_ID_LOW_BATTERY));

        SharePreferenceUtil.put("LOW_BATTERY_TIME", System.currentTimeMillis() - 7 * 3600000L);
        send(app, battery(14, DISCHARGING, 0, 300));
        assertNotNull(posted(NotificationCtl.NOTIFICATION_ID_LOW_BATTERY));
    }

    @Test
    public void nothingIsPostedAtNightOrBeforeTheUserAgreed() {
        setLocalHour(3);
        send(app, battery(50, DISCHARGING, 0, 650));
        BatteryBroadcasts.bind();
        send(app, battery(50, DISCHARGING, 0, 650));
        assertEquals(0, shadowOf(nm).size());

        setLocalHour(12);
        C_SettingPreference.getINSTANCE(app).setShowXy(true);
        send(app, battery(50, DISCHARGING, 0, 650));
        assertEquals(0, shadowOf(nm).size());
    }

    @Test
    public void runningAppsAreReportedAsAbnormalDrainAndTheTapOpensCheckPower() throws Exception {
        FakeAppManager.serve(app, new String[]{"com.example.game", "com.example.game:push", "com.example.mail"},
                Manifest.permission.CAMERA, Manifest.permission.WAKE_LOCK);
        send(app, battery(50, DISCHARGING, 0, 300));
        BatteryBroadcasts.bind();
        FakeAppManager.connect();
        send(app, battery(50, DISCHARGING, 0, 300));

        Notification abnormal = posted(NotificationCtl.NOTIFICATION_ID_ABNORMAL);
        assertEquals(app.getString(R.string.batterty_notification_abnormal_title, 2), title(abnormal));
        assertEquals(CheckPowerActivity.class.getName(), tap(abnormal));
    }

    @Test
    public void aDropOfMoreThanOnePointAMinuteIsRemindedAndTheTapOpensSaverPower() throws Exception {
        SharePreferenceUtil.put("CURRENT_BATTERY_VALUE", 80f);
        SharePreferenceUtil.put("CURRENT_BATTERY_TIME", System.currentTimeMillis() - 5 * 60000L);
        send(app, battery(80, DISCHARGING, 0, 300));
        BatteryBroadcasts.bind();

        send(app, battery(78, DISCHARGING, 0, 300));
        assertNull(posted(NotificationCtl.NOTIFICATION_ID_HIGHPOWER));

        send(app, battery(74, DISCHARGING, 0, 300));
        Notification fast = posted(NotificationCtl.NOTIFICATION_ID_HIGHPOWER);
        assertEquals(app.getString(R.string.batterty_notification_saverpower_title), title(fast));
        assertEquals(SaverPowerActivity.class.getName(), tap(fast));
    }

    @Test
    public void aBatteryAbove60DegreesIsRemindedAndTheTapOpensDeviceInfo() throws Exception {
        send(app, battery(50, DISCHARGING, 0, 600));
        BatteryBroadcasts.bind();
        send(app, battery(50, DISCHARGING, 0, 600));
        assertNull(posted(NotificationCtl.NOTIFICATION_ID_HIGH_TEMPERATURE));

        send(app, battery(50, DISCHARGING, 0, 610));
        Notification hot = posted(NotificationCtl.NOTIFICATION_ID_HIGH_TEMPERATURE);
        assertEquals(app.getString(R.string.battery_notification_warn_title), title(hot));
        assertEquals(DeviceInfoActivity.class.getName(), tap(hot));
    }

    @Test
    public void theSleepModeIsSuggestedAfter22UnlessItIsOn() throws Exception {
        setLocalHour(22);
        SharePreferenceUtil.put("bat_current_saver_model", 4);
        send(app, battery(50, DISCHARGING, 0, 300));
        BatteryBroadcasts.bind();
        send(app, battery(50, DISCHARGING, 0, 300));
        assertNull(posted(NotificationCtl.NOTIFICATION_ID_SLEEP));

        SharePreferenceUtil.put("bat_current_saver_model", 0);
        send(app, battery(49, DISCHARGING, 0, 300));
        Notification sleep = posted(NotificationCtl.NOTIFICATION_ID_SLEEP);
        assertEquals(app.getString(R.string.batterty_notification_powermodel_title), title(sleep));
        assertEquals(SaverModelActivity.class.getName(), tap(sleep));
    }
}
