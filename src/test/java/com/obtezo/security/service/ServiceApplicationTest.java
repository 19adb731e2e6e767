package com.obtezo.security.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.ixvirex.libbase.ui.empty.EmptyActivity;
import com.obtezo.security.service.packageinstaller.AllReceiver;
import com.obtezo.security.service.packageinstaller.market.MarketReceiver;
import com.obtezo.security.service.receiver.NetReceiver;
import com.obtezo.security.service.statistics.UploadCountReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;

import java.util.List;

/** The manifest's Application as Robolectric starts it. */
@RunWith(RobolectricTestRunner.class)
public class ServiceApplicationTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static boolean registered(List<ShadowApplication.Wrapper> receivers,
                                      Class<? extends BroadcastReceiver> type, String action) {
        for (ShadowApplication.Wrapper w : receivers) {
            if (type.isInstance(w.broadcastReceiver) && w.intentFilter.hasAction(action)
                    && (w.flags & Context.RECEIVER_NOT_EXPORTED) != 0) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void startRegistersTheReceiversSetsTheStatisticsAlarmAndCountsActivities() {
        assertTrue(app instanceof SecurityServiceApplication);
        List<ShadowApplication.Wrapper> receivers = shadowOf(app).getRegisteredReceivers();
        assertTrue(registered(receivers, NetReceiver.class, ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue(registered(receivers, AllReceiver.class, "com.obtezo.security.net.ACTION"));
        assertTrue(registered(receivers, MarketReceiver.class, "com.obtezo.security.net.ACTION"));
        assertTrue(registered(receivers, com.obtezo.security.service.pushsystem.AllReceiver.class,
                "com.obtezo.security.service.pushsystem.notifyclick"));
        assertTrue(registered(receivers, UploadCountReceiver.class, "com.tallalix.intent.action.STATISTICS_ALARM"));

        AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        boolean daily = false;
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(am).getScheduledAlarms()) {
            daily |= alarm.interval == AlarmManager.INTERVAL_DAY && "com.tallalix.intent.action.STATISTICS_ALARM"
                    .equals(shadowOf(alarm.operation).getSavedIntent().getAction());
        }
        assertTrue(daily);

        ActivityController<EmptyActivity> c = Robolectric.buildActivity(EmptyActivity.class).create();
        assertEquals(1, app.getSharedPreferences("guide_p", Context.MODE_MULTI_PROCESS).getInt("global_activity_count", 0));
        c.destroy();
        assertEquals(0, app.getSharedPreferences("guide_p", Context.MODE_MULTI_PROCESS).getInt("global_activity_count", 0));

        // a process killed with a screen open leaves its count: the next start clears it
        app.getSharedPreferences("guide_p", Context.MODE_MULTI_PROCESS).edit().putInt("global_activity_count", 2).commit();
        SecurityServiceApplication.initApplication(app);
        assertEquals(0, app.getSharedPreferences("guide_p", Context.MODE_MULTI_PROCESS).getInt("global_activity_count", 0));
    }

    @Test
    public void connectivityStartsTheSecurityServiceOnlyWithANetwork() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        new NetReceiver().onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertFalse(startedSecurityService());

        shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                android.net.NetworkInfo.State.CONNECTED));
        new NetReceiver().onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue(startedSecurityService());
    }

    private boolean startedSecurityService() {
        Intent started;
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            if ("com.obtezo.security.lite.SC_SecurityService".equals(started.getComponent().getClassName())) {
                return started.getIntExtra("operation", 0) == 4000;
            }
        }
        return false;
    }
}
