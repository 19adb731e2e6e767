package com.tallalix.sc.light;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ListView;

import com.ddu.security.R;
import com.tallalix.sc.common.utils.C_Server_Config_Util;
import com.tallalix.sc.light.la.LA_AutoRunManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;


/** Apps with boot or connectivity receivers are listed, and each toggle goes to the security service as op 5201. */
@RunWith(RobolectricTestRunner.class)
public class AutoRunManagerTest {
    @Test
    public void listsBootAppsAndSendsEachToggleToTheService() throws Exception {
        Application app = LightTestKit.agreedApp();
        // on the phone this app is a system app (its own boot receiver is not listed)
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.flags |= android.content.pm.ApplicationInfo.FLAG_SYSTEM;
        LightTestKit.install("com.example.boot", "Boot", false, null, Intent.ACTION_BOOT_COMPLETED);
        LightTestKit.install("com.example.net", "Net", false, null, ConnectivityManager.CONNECTIVITY_ACTION);
        LightTestKit.install("com.example.sys", "Sys", true, null, Intent.ACTION_BOOT_COMPLETED);
        LightTestKit.install("com.example.quiet", "Quiet", false, null);

        ActivityController<LA_AutoRunManager> controller = Robolectric.buildActivity(LA_AutoRunManager.class).setup();
        LA_AutoRunManager activity = controller.get();
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        ListView list = activity.findViewById(R.id.autorun_list);
        LightTestKit.await(() -> list.getAdapter().getCount() > 0);
        assertEquals(2, list.getAdapter().getCount());
        Light_AppInfo first = (Light_AppInfo) list.getAdapter().getItem(0);
        assertEquals("Boot", first.getTitle());
        assertTrue(first.getState());

        shadowOf(app).clearStartedServices();
        list.performItemClick(null, 0, 0);
        Intent off = shadowOf(app).getNextStartedService();
        assertEquals("com.obtezo.security.lite.SC_SecurityService", off.getComponent().getClassName());
        assertEquals(5201, off.getIntExtra("operation", 0));
        assertEquals("com.example.boot", off.getStringExtra("packageName"));
        assertTrue(off.getBooleanExtra("isFilter", false));
        assertFalse(first.getState());

        // turning on asks first; the confirmed answer is sent too
        list.performItemClick(null, 0, 0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.la_autorun_sure_open_id).performClick();
        Intent on = shadowOf(app).getNextStartedService();
        assertEquals("com.example.boot", on.getStringExtra("packageName"));
        assertFalse(on.getBooleanExtra("isFilter", true));
        assertTrue(first.getState());

        // both apps drop their receivers meanwhile: on return the list empties and still lays out
        shadowOf(app.getPackageManager()).removeReceiver(new ComponentName("com.example.boot", "com.example.boot.Receiver"));
        shadowOf(app.getPackageManager()).removeReceiver(new ComponentName("com.example.net", "com.example.net.Receiver"));
        controller.pause().resume();
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        LightTestKit.await(() -> list.getAdapter().getCount() == 0);
        list.layout(0, 0, 720, 1280);
    }

    @Test
    public void newInstallGetsItsServerDefault() throws Exception {
        Application app = LightTestKit.agreedApp();
        C_Server_Config_Util.setSecurityNetSP(app, "server_response",
                "{\"data\":[{\"as\":[{\"pkg\":\"com.example.allowed\",\"state\":1,\"show\":1}]}]}");
        LightTestKit.install("com.example.allowed", "Allowed", false, null, Intent.ACTION_BOOT_COMPLETED);
        LightTestKit.install("com.example.other", "Other", false, null, ConnectivityManager.CONNECTIVITY_ACTION);

        Light_Utils.getInstance().setConfigInstall(app, "com.example.allowed", 1);
        LightTestKit.await(() -> Light_Utils.getInstance().getShareBoolean(app, Light_Utils.KEY_FIRST_INIT));
        assertFalse(shadowOf(app).getNextStartedService().getBooleanExtra("isFilter", true));
        Light_Utils.getInstance().setConfigInstall(app, "com.example.other", 1);
        LightTestKit.await(() -> shadowOf(app).peekNextStartedService() != null);
        assertTrue(shadowOf(app).getNextStartedService().getBooleanExtra("isFilter", false));
    }
}
