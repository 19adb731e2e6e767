package com.android.ui.home;

import static com.android.battery.BatteryBroadcasts.battery;
import static com.android.battery.BatteryBroadcasts.send;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Point;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.android.battery.BatteryBroadcasts;
import com.android.battery.BatteryService;
import com.android.battery.R;
import com.android.ui.home.batteryinfo.BatteryInfoActivity;
import com.android.ui.home.deviceinfo.DeviceInfoActivity;
import com.android.ui.home.usetime.HardwarePower;
import com.android.ui.home.usetime.UseTimeActivity;
import com.android.util.DateUtil;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BatteryDetailsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private <T extends Activity> T open(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void batteryInfoShowsTheReadingsOfTheService() {
        send(app, battery(60, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_AC, 310));
        BatteryBroadcasts.serve(app);
        BatteryInfoActivity info = open(BatteryInfoActivity.class);

        assertEquals("4.1V", text(info, R.id.tv_vvalue));
        assertEquals("31.0℃", text(info, R.id.tv_tmp_value));
        assertEquals(app.getString(R.string.battery_charging), text(info, R.id.tv_charge_value));
        assertEquals(app.getString(R.string.battery_charge_count_format, 0), text(info, R.id.tv_charge_count_value));
    }

    @Test
    public void useTimeDividesTheRemainingChargeByEachScenariosDraw() {
        send(app, battery(50, BatteryManager.BATTERY_STATUS_DISCHARGING, 0, 300));
        BatteryService service = BatteryBroadcasts.serve(app);
        UseTimeActivity useTime = open(UseTimeActivity.class);

        double left = service.getBatterys().getBatteryCapacity() * 50 / 100.0;
        float video = (float) (left / new HardwarePower(app).getVidePower()) * 60f;
        assertEquals(DateUtil.formatString(app, video), valueBeside(useTime.findViewById(R.id.video)));
    }

    /** The value shown in the row of the given label. */
    private static String valueBeside(View label) {
        ViewGroup row = (ViewGroup) label.getParent();
        return ((TextView) row.getChildAt(row.getChildCount() - 1)).getText().toString();
    }

    @Test
    public void deviceInfoShowsTheScreenSize() {
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(new DhcpInfo());
        DeviceInfoActivity device = open(DeviceInfoActivity.class);
        Point size = new Point();
        device.getWindowManager().getDefaultDisplay().getRealSize(size);
        ViewGroup rows = (ViewGroup) ((ViewGroup) device.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(size.y + "x" + size.x, valueBeside(((ViewGroup) rows.getChildAt(rows.getChildCount() - 1)).getChildAt(0)));
    }
}
