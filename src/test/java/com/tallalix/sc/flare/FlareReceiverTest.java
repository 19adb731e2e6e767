package com.tallalix.sc.flare;

import static com.tallalix.sc.flare.Appops.install;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.tallalix.sc.common.utils.CommonSharedP;
import com.tallalix.sc.flare.receiver.FlareReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

/** In-use notification: the firmware's broadcast becomes a notification that opens the app's records. */
@RunWith(RobolectricTestRunner.class)
public class FlareReceiverTest {
    private static Intent broadcast(String pkg, int op) {
        return new Intent("com.tallalix.intent.action.APPOPS_PRIVACY_NOTIFY")
                .putExtra(Intent.EXTRA_PACKAGE_NAME, pkg)
                .putExtra("com.tallalix.intent.extra.APPOPS_OP_CODE", op)
                .putExtra("com.tallalix.intent.extra.APPOPS_USING_PRIVACY", true);
    }

    @Test
    public void postsTheInUseNotificationForSwitchedOnOps() {
        Application app = Appops.setUp();
        install("com.example.cam", "Cam");
        ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));

        app.sendBroadcast(broadcast("com.example.cam", 8));
        shadowOf(Looper.getMainLooper()).idle();
        Notification posted = notifications.getNotification(500);
        assertEquals("Cam is using the camera", posted.extras.getString(Notification.EXTRA_TITLE));
        assertTrue(shadowOf(posted.contentIntent).isImmutable());
        Intent open = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(AppRecordActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("com.example.cam", open.getStringExtra("pkgName"));

        // the microphone switched off: no notification for it
        app.getSystemService(NotificationManager.class).cancelAll();
        CommonSharedP.set(app, FlareReceiver.KEY_NOTIFY_PRIVACY_SWITCH_MIC, false);
        app.sendBroadcast(broadcast("com.example.cam", 5));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(notifications.getNotification(500));
    }
}
