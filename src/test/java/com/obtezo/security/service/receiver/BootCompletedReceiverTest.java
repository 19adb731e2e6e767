package com.obtezo.security.service.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.tallalix.sc.common.utils.C_Server_Config_Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Boot seeding, reached through the manifest's BOOT_COMPLETED receiver. */
@RunWith(RobolectricTestRunner.class)
public class BootCompletedReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void firstBootSeedsThePolicyOnceAndWritesTheMediaMarker() throws Exception {
        C_Server_Config_Util.setPAutoStartVer(app, 5);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        ShadowLooper.idleMainLooper();
        assertTrue(app.getSharedPreferences("initTallalixPermissionPolicyData", Context.MODE_PRIVATE).getBoolean("first_boot", false));
        assertEquals(0, C_Server_Config_Util.getPAutoStartVer(app));
        File marker = new File(Environment.getExternalStorageDirectory(), "Android/data/demedia");
        assertEquals("879464", new String(Files.readAllBytes(marker.toPath()), StandardCharsets.UTF_8));

        C_Server_Config_Util.setPAutoStartVer(app, 6);
        new BootCompletedReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(6, C_Server_Config_Util.getPAutoStartVer(app));
    }
}
