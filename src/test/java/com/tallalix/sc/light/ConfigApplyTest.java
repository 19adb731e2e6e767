package com.tallalix.sc.light;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;

import com.obtezo.security.lite.SC_SecurityService;
import com.tallalix.sc.common.utils.C_SC_Service_Communication;
import com.tallalix.sc.common.utils.C_Server_Config_Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The config broadcast applies each newer section of the cached server response once. */
@RunWith(RobolectricTestRunner.class)
public class ConfigApplyTest {
    @Test
    public void newerSectionsAreAppliedOnTheConfigBroadcast() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LightTestKit.install("com.example.blocked", "Blocked", false, null, Intent.ACTION_BOOT_COMPLETED);
        C_Server_Config_Util.setSecurityNetSP(app, "server_response", "{\"data\":[{"
                + "\"versionAll\":[{\"asver\":3,\"nmver\":2,\"fwver\":1}],"
                + "\"as\":[{\"pkg\":\"com.example.blocked\",\"state\":0,\"show\":1}],"
                + "\"nm\":[{\"pkg\":\"com.example.blocked\",\"state\":1,\"show\":1}],"
                + "\"fm\":[{\"pkg\":\"com.example.blocked\",\"state\":0,\"show\":1}]}]}");
        C_Server_Config_Util.setSecurityNetSPVersion(app, "security_server_notification_version", 5);
        // the running service (past its first start) gets the config fetch's broadcast
        Light_Utils.getInstance().setShareBoolean(app, "first_init_v11", true);
        SC_SecurityService service = Robolectric.buildService(SC_SecurityService.class, C_SC_Service_Communication
                .getServiceIntent(4000).setClass(app, SC_SecurityService.class)).create().startCommand(0, 1).get();
        // delivered as on a device, with the registering service as context (Robolectric would hand
        // its receivers a ContextImpl)
        Intent fetched = new Intent("com.obtezo.security.net.ACTION").setPackage(app.getPackageName());
        for (BroadcastReceiver receiver : shadowOf(app).getReceiversForIntent(fetched)) {
            receiver.onReceive(service, fetched);
        }

        LightTestKit.await(() -> C_Server_Config_Util.getSecurityNetSPVersion(app, "security_server_float_version") == 1);
        assertTrue(Light_Utils.getInstance().getShareBoolean(app, "boot_completed_first_v2"));
        assertEquals(3, C_Server_Config_Util.getSecurityNetSPVersion(app, "security_server_auto_version"));
        assertEquals(5, C_Server_Config_Util.getSecurityNetSPVersion(app, "security_server_notification_version"));
        assertEquals(1, C_Server_Config_Util.getSecurityNetSPVersion(app, "security_server_float_version"));
        assertTrue(shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(i -> "com.obtezo.security.service.AUTO_START".equals(i.getAction())));
        Intent clear = shadowOf(app).getNextStartedService();
        assertEquals("com.android.settings", clear.getPackage());
        assertTrue(java.util.Arrays.asList(clear.getStringExtra("clearMemory").split(",")).contains("com.example.blocked"));
        // the same broadcast starts the permission-config fetch, due once a day
        assertTrue(C_Server_Config_Util.getpermissionLastUpdateTime(app, -1L) > 0);
    }
}
