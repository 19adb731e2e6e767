package com.android.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.media.AudioManager;
import android.provider.Settings;
import com.android.battery.BatteryBroadcasts;
import com.android.battery.BatteryService;
import com.android.battery.FakeAppManager;
import com.android.battery.SecurityServiceManager;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceControlTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = app.getContentResolver();

    @Before
    public void permitted() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_SETTINGS, Manifest.permission.WRITE_SECURE_SETTINGS,
                Manifest.permission.BLUETOOTH_CONNECT);
    }

    @Test
    public void operationReadsAndSetsTheDeviceSettings() {
        Operation operation = new Operation(app, new SecurityServiceManager(app));

        operation.setScreenBrightness(50);
        assertFalse(operation.isAutoScreenBrightness());
        assertEquals(127, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS, -1));
        assertEquals(50, operation.getScreenBrightness());
        operation.setScreenOffTime(30);
        assertEquals(30, operation.getScreenOffTime());
        for (int sound : new int[]{0, 1, 2}) {
            operation.setSound(sound);
            assertEquals(sound, operation.getSound());
        }
        operation.setTouch(true);
        assertTrue(operation.isTouch());
        operation.setBluethooth(true);
        assertTrue(operation.isBluethooth());
        Operation.setWifiEnable(app, false);
        assertFalse(Operation.getWifiEnable(app));
    }

    @Test
    public void theSystemSettingsNeedOnlyTheModifySystemSettingsRight() {
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_SECURE_SETTINGS);
        Operation operation = new Operation(app, new SecurityServiceManager(app));
        operation.setScreenOffTime(30);
        assertEquals(30, operation.getScreenOffTime());
    }

    @Test
    public void theQuickTogglesCycleThroughTheirLevels() {
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 140);
        ScreenCtl screen = new ScreenCtl(app);
        assertEquals(55, screen.getInitScreenBrightness());
        assertEquals(75, screen.autoScreenBrightness());
        assertEquals(191, screen.getScreenBrightness());
        assertEquals(100, screen.autoScreenBrightness());
        assertEquals(0, screen.autoScreenBrightness());
        assertTrue(screen.isAutoBrightness());
        assertEquals(15, screen.autoScreenOffTime());
        assertEquals(30, screen.autoScreenOffTime());
        assertEquals(30, screen.getScreenOffTime());

        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        SysCtl sys = new SysCtl(app, new SecurityServiceManager(app));
        sys.initSound();
        assertEquals(AudioManager.RINGER_MODE_SILENT, sys.autoSound());
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, sys.autoSound());
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, sys.getSound());
        assertTrue(sys.autoTouch());
        assertFalse(sys.autoTouch());
        boolean bluetooth = sys.getBluethooth();
        assertEquals(!bluetooth, sys.autoBluethooth());
        assertEquals(!bluetooth, sys.getBluethooth());
    }

    @Test
    public void runningThirdPartyAppsAreListedAndStoppedThroughTheSystemService() {
        FakeAppManager.serve(app, new String[]{"com.example.game", "com.example.game:push", "com.example.music:player",
                "com.android.phone", "com.tencent.mm", app.getPackageName()});
        PackageInfo phone = new PackageInfo();
        phone.packageName = "com.android.phone";
        phone.applicationInfo = new ApplicationInfo();
        phone.applicationInfo.packageName = "com.android.phone";
        phone.applicationInfo.name = "Phone";
        phone.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        shadowOf(app.getPackageManager()).installPackage(phone);
        BatteryService service = BatteryBroadcasts.bind();
        FakeAppManager.connect();

        assertEquals(Arrays.asList("com.example.game", "com.example.music"), new Usage(app, service).getHightPowerApp());

        service.getSecurityServiceManager().clearApp("com.example.game");
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        assertTrue(shadowOf(am).isPackageForceStopped("com.example.game"));
    }
}
