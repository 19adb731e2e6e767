package com.tallalix.dynamicisland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.tallalix.sc.common.buried.useragreement.C_UserAgreement;
import com.tallalix.dynamicisland.service.DynamicIslandService;
import com.tallalix.dynamicisland.window.IslandWindowNew;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.util.ReflectionHelpers;

/** DynamicIslandService: system broadcasts become island notices. */
@RunWith(RobolectricTestRunner.class)
public class IslandNoticeTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startService() {
        ReflectionHelpers.setStaticField(IslandWindowNew.class, "instance", null);
        // the device has no island support, so the window is marked shown by hand
        IslandWindowNew.getInstance().setShowing(true);
        Robolectric.buildService(DynamicIslandService.class).create();
    }

    private View send(Intent intent) {
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
        return IslandWindowNew.getInstance().getIslandRootView().getChildAt(0);
    }

    @Test
    public void broadcastsShowTheirNotices() {
        View earphone = send(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        assertEquals(app.getString(R.string.di_earphone_connected), ((TextView) earphone).getText().toString());

        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);
        View airplane = send(new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED));
        assertTrue(airplane.findViewById(R.id.di_airplane_state).isSelected());

        View low = send(new Intent(Intent.ACTION_BATTERY_LOW));
        assertTrue(((TextView) low.findViewById(R.id.di_battery_level)).getText().toString().endsWith("%"));
    }

    @Test
    public void headsetNoticeShowsOnceInFiveSeconds() {
        View first = send(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        assertSame(first, send(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1)));
    }

    @Test
    public void bluetoothHeadsetNeedsNameAndLevelInEitherOrder() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        shadowOf(device).setName("Buds");
        Intent level = new Intent(DynamicIslandService.ACTION_BLUETOOTH_DEVICE_BATTERY_LEVEL_CHANGED)
                .putExtra(DynamicIslandService.EXTRA_BLUETOOTH_DEVICE_BATTERY_LEVEL, 70);
        assertEquals(null, send(level));

        View notice = send(new Intent(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)
                .putExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_CONNECTED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        assertEquals("Buds", ((TextView) notice.findViewById(R.id.di_bt_device_name)).getText().toString());
        assertEquals(70, ((CircleProgressBar) notice.findViewById(R.id.di_bt_device_battery)).getProgress());
        // the pair was used up: a level alone shows nothing new
        assertSame(notice, send(level));
    }

    @Test
    public void consentOnAnIslandDeviceStartsTheService() {
        ShadowSystemProperties.override("ro.vendor.tallalix.dynamicislandnc_support", "1");
        C_UserAgreement.confirm(app);
        assertEquals(DynamicIslandService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
