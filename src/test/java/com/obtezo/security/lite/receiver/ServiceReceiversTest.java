package com.obtezo.security.lite.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The security service's own receivers that start it again. */
@RunWith(RobolectricTestRunner.class)
public class ServiceReceiversTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private int startedOperation() {
        Intent started = shadowOf(app).getNextStartedService();
        return started == null ? -1 : started.getIntExtra("operation", 0);
    }

    @Test
    public void screenOnAsksTheServiceToApplyTheServerConfig() {
        new SC_ServerConfigFromNetReceiver().onReceive(app, new Intent(Intent.ACTION_SCREEN_ON));
        assertEquals(6316, startedOperation());
    }

    @Test
    public void ownUpdateRestartsTheServiceThreeSecondsLater() {
        SC_AppAddRemoveReplaceReceiver_UI receiver = new SC_AppAddRemoveReplaceReceiver_UI();
        receiver.onReceive(app, new Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.parse("package:com.other.app")));
        receiver.onReceive(app, new Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.parse("package:" + app.getPackageName())));
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(app).getNextStartedService());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(4000, startedOperation());
        assertNull(shadowOf(app).getNextStartedService());
    }
}
