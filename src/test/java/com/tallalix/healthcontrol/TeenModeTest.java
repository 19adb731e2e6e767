package com.tallalix.healthcontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.Settings;

import com.tallalix.healthcontrol.external.HCManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemProperties;

import java.util.Collections;

/** Teen mode answers from the system settings and the health-control app's provider. */
@RunWith(RobolectricTestRunner.class)
public class TeenModeTest {
    @Test
    public void teenModeFollowsSettingsAndTheHealthControlApp() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(HealthControlProvider.class, HealthControlProvider.AUTHORITY);
        HCManager hc = HCManager.getInstance();
        assertFalse(hc.isTeenEnable(app));
        assertTrue(hc.isAllowInstallApps(app));

        ShadowSystemProperties.override("ro.vendor.tallalix.teen_type", "1");
        Settings.System.putInt(app.getContentResolver(), "tallalix_health_control_state", 2);
        Settings.System.putInt(app.getContentResolver(), "tallalix_health_control_phone_usage_restrictions_enabled", 1);
        Settings.System.putInt(app.getContentResolver(), "tallalix_health_control_system_app_install_enabled", 1);
        assertTrue(hc.isTeenEnable(app));
        assertFalse(hc.isTeenPhoneSupport());
        assertFalse(hc.isAllowInstallApps(app));

        ContentValues row = new ContentValues();
        row.put("package_name", "com.example.game");
        row.put("status", -1);
        app.getContentResolver().insert(Uri.parse("content://com.tallalix.healthcontrol/app_time"), row);
        row.put("package_name", "com.example.books");
        row.put("status", 0);
        app.getContentResolver().insert(Uri.parse("content://com.tallalix.healthcontrol/app_time"), row);
        assertEquals(Collections.singletonList("com.example.game"), hc.getForbidAppList(app));
        assertTrue(hc.getWhiteListApps(app).isEmpty());
    }
}
