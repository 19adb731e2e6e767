package com.android.battery;

import static com.android.battery.BatteryBroadcasts.battery;
import static com.android.battery.BatteryBroadcasts.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import com.android.battery.charge.entity.BatteryInfo;
import com.android.battery.charge.entity.BatteryStatus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BatteryServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void boundScreensReadTheLatestInfoAndHearOfEachChange() {
        send(app, battery(45, BatteryManager.BATTERY_STATUS_DISCHARGING, 0, 300));
        BatteryService service = BatteryBroadcasts.bind();

        BatteryInfo info = service.getInfo();
        assertEquals(45f, info.value, 0f);
        assertEquals(30f, info.tmp, 0f);
        assertEquals(4.1f, info.voltage, 0.001f);
        assertEquals(BatteryStatus.Charge.DISCHARGING, info.status);
        assertEquals(BatteryStatus.Health.GOOD, info.health);

        int[] changes = {0};
        BatteryService.CallBack callBack = () -> changes[0]++;
        service.setCallback(callBack);
        send(app, battery(60, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_AC, 310));

        assertTrue(changes[0] >= 1);
        assertEquals(60f, service.getInfo().value, 0f);
        assertEquals(BatteryStatus.Charge.CHARGING, service.getInfo().status);
        assertEquals(BatteryStatus.Mode.AC, service.getInfo().mode);
        assertTrue(service.getCharingtime() > 0);

        assertFalse(service.getBatteryLowStatus());
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_LOW));
        send(app, battery(15, BatteryManager.BATTERY_STATUS_DISCHARGING, 0, 300));
        assertTrue(service.getBatteryLowStatus());

        int seen = changes[0];
        service.reMoveCallback(callBack);
        send(app, battery(14, BatteryManager.BATTERY_STATUS_DISCHARGING, 0, 300));
        assertEquals(seen, changes[0]);
    }
}
