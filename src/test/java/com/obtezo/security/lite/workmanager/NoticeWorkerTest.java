package com.obtezo.security.lite.workmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.work.Data;
import androidx.work.WorkerParameters;

import com.obtezo.security.service.pushsystem.FetchDataService;
import com.tallalix.sc.common.buried.useragreement.C_SettingPreference;
import com.tallalix.sc.common.buried.useragreement.C_UserAgreement;
import com.tallalix.sc.common.utils.CommonSharedP;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.UUID;

/** The daily reminder worker that the security service enqueues. */
@RunWith(RobolectricTestRunner.class)
public class NoticeWorkerTest {
    private static final int NOTICE_ID = -79080739;
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    @Before
    public void freshConsent() throws Exception {
        Field f = C_SettingPreference.class.getDeclaredField("INSTANCE");
        f.setAccessible(true);
        f.set(null, null);
    }

    /** The FetchDataService start since the last call, if any. */
    private Intent startedFetch() {
        Intent started;
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            if (FetchDataService.class.getName().equals(started.getComponent().getClassName())) {
                return started;
            }
        }
        return null;
    }

    private void work() {
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, null, null, null);
        new NoticeWorker(app, params).doWork();
    }

    @Test
    public void lowScoreAfterThreeDaysPostsTheOptimiseNoticeAndFetchesPushData() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        work();
        assertNull(shadowOf(nm).getNotification(NOTICE_ID));
        assertNull(startedFetch());

        C_UserAgreement.confirm(app);
        work();
        assertNull(shadowOf(nm).getNotification(NOTICE_ID));
        assertEquals(0, startedFetch().getIntExtra("netType", -1));

        CommonSharedP.set(app, "optimize_show_time", System.currentTimeMillis() - 4 * 24 * 3600_000L);
        work();
        Notification notice = shadowOf(nm).getNotification(NOTICE_ID);
        assertNotNull(notice);
        assertEquals("android.intent.action.ONE_CLICK_OPTIMIZATION", shadowOf(notice.contentIntent).getSavedIntent().getAction());
        assertEquals(60, CommonSharedP.get(app, "scoreResult", 0));
        assertNull(startedFetch());
    }
}
