/*
 * Shows battery readings in a set of text views. onCreate binds the views, creates Batterys with
 * the imp listener, shows the capacity and starts a handler loop that polls BatteryManager for
 * average and instantaneous current every 3 seconds. Batterys delivers readings through imp, which
 * fills level, derived charge, voltage, temperature, status, health and power source, then either
 * the charging fields or the discharge-time fields. Every view write goes through setTxt, which
 * posts to the UI thread, so callbacks may arrive on any thread.
 */
package com.android.ui;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.android.battery.R;
import com.android.battery.charge.BatteryImp;
import com.android.battery.charge.Batterys;
import com.android.battery.charge.entity.BatteryInfo;
import com.android.battery.charge.entity.BatteryStatus;
import com.android.common.util.NetworkUtil;
import com.android.util.DeviceUtil;
import com.android.util.PackageUtil;
import android.util.Log;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class MainActivity extends AppCompatActivity {

    public Batterys batterys;
    public TextView capacity;
    public TextView power;
    public TextView powerStatus;
    public TextView powerCount;
    public TextView voltage;
    public TextView template;
    public TextView status;
    public TextView modetv;
    public TextView health;
    public TextView chanrgetime;
    public TextView electricity;
    public TextView use;
    public TextView idle;
    public TextView avee;
    public TextView cure;
    public TextView speed;


    /**
     * Bound to the looper of the thread creating the activity; each message reschedules itself
     * 3000 ms later, so the single message sent in onCreate keeps polling until onDestroy removes
     * it.
     */
    public Handler handler = new Handler(Looper.myLooper()){
        @Override
        public void handleMessage(Message msg) {
            BatteryManager manager = (BatteryManager) getSystemService(BATTERY_SERVICE);
            int cur = manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_AVERAGE);
            // Readings above 10000 in magnitude are scaled down by 1000: -450000 becomes -450,
            // while 850 stays 850. Integer division truncates, so 12345 becomes 12.
            if (Math.abs(cur) > 10000) {
                cur = cur / 1000;
            }

            int cap = manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW);
            if (Math.abs(cap) > 10000) {
                cap = cap / 1000;
            }

            setTxt(avee, String.valueOf(cur));
            setTxt(cure, String.valueOf(cap));

            this.sendEmptyMessageDelayed(0, 3000);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one request() uses for the usage-access settings screen, so
        // returning from it reruns the usage query whatever resultCode is.
        if (requestCode == 1) {
            System.out.println("checkPermission:");
            getTopApp(this);
        }

    }

    /**
     * Queries usage for the last ten minutes (10 * 60 * 1000 = 600000 ms). Each package that is
     * not a system app, does not contain "android" and is not this app is printed, while k
     * separately tracks the entry used most recently. Without usage access the query yields an
     * empty list and nothing is printed.
     */
    private void getTopApp(Context context) {
        UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        if (usageStatsManager != null) {
            long endTime = System.currentTimeMillis();
            long beginTime = endTime - 10 * 60 * 1000;
            List<UsageStats> stats = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_BEST, beginTime, endTime);

            int k = 0;
            String pkg = null;
            if (stats != null && !stats.isEmpty()) {
                for (int i = 0; i < stats.size(); i++) {
                    pkg = stats.get(i).getPackageName();
                    if (!PackageUtil.isSystem(this, pkg) && !pkg.contains("android") &&
                            !pkg.equals(this.getPackageName())) {
                        System.out.println("getstats:" + stats.get(i).getPackageName());
                    }

                    // Strict greater-than keeps the earlier index on ties; since k starts at 0, a
                    // one-entry list selects that entry.
                    if (stats.get(i).getLastTimeUsed() > stats.get(k).getLastTimeUsed()) {
                        k = i;
                    }
                }

                pkg = stats.get(k).getPackageName();
            }
        }



    }

    /**
     * If building or launching the package-specific intent throws, the generic usage-access screen
     * opens instead; both use request code 1 so onActivityResult handles them alike.
     */
    private void request() {
        try {
            Uri uri = Uri.parse("package:" + getPackageName());
            Intent intent = new Intent(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS, uri);
            startActivityForResult(intent, 1);
        } catch (Exception e) {
            Intent intent = new Intent(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS);
            startActivityForResult(intent, 1);
        }
    }

    private  BatteryImp imp = new BatteryImp() {
        @Override
        public void batteryData(BatteryInfo info) {

            setTxt(power, String.valueOf(info.value));

            // info.value is applied as a percentage of the battery capacity: capacity 4000 at
            // value 75 gives 4000 * 75 / 100 = 3000.0, shown in powerCount.
            double d = info.value;
            double ddd = batterys.getBatteryCapacity();
            double capacity = ddd * d / 100;

            BatteryManager batteryManager = (BatteryManager) getSystemService(Context.BATTERY_SERVICE);
            int ch = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_ENERGY_COUNTER);

            Log.d("MainActivity", "ccccc:" + ch);

            setTxt(powerCount, String.valueOf(capacity));

            setTxt(voltage, String.valueOf(info.voltage));

            setTxt(template, String.valueOf(info.tmp));

            batteryStatus(info.status);
            batteryHealth(info.health);
            batteryMode(info.mode);

            // Here use and idle are shown as 0, and any charge speed other than FAST, SLOWLY or
            // TRICKLE is labelled "regular".
            if (info.status == BatteryStatus.Charge.CHARGING) {

                // batteryStatus above already wrote the full-charge time into electricity; this
                // later write replaces it with info.maxcharge, and both posts run in call order.
                setTxt(electricity, String.valueOf(info.maxcharge));

                float temp = batterys.getFullCharingTime();
                setTxt(chanrgetime, String.valueOf(temp));

                setTxt(use, String.valueOf(0));
                setTxt(idle, String.valueOf(0));

                BatteryStatus.ChargeSpeed speedx = batterys.chargeSpeed();

                String speed_temp = "regular";

                if (speedx == BatteryStatus.ChargeSpeed.FAST) {
                    speed_temp = "fast";
                } else if (speedx == BatteryStatus.ChargeSpeed.SLOWLY) {
                    speed_temp = "slowly";
                } else if (speedx == BatteryStatus.ChargeSpeed.TRICKLE) {
                    speed_temp = "trickle";
                }

                setTxt(speed, speed_temp);

            } else if ((info.status == BatteryStatus.Charge.DISCHARGING) ||
                    (info.status == BatteryStatus.Charge.NOT_CHARGING)) {

                // Discharging and not-charging share this branch; FULL and UNKNOWN match neither
                // branch, so charge time, use, idle and speed keep their previous text.
                setTxt(chanrgetime, String.valueOf(0));

                float temp = batterys.getUseTime();
                setTxt(use, String.valueOf(temp));

                float temp1 = batterys.getIdleUseTime();
                setTxt(idle, String.valueOf(temp1));

                setTxt(speed, "N/A");
            }
         }

        @Override
        public void Charing(boolean status) {

        }

        @Override
        public void batteryLowStatus(boolean status) {
            setTxt(powerStatus, status? "low battery" : "okay battery");
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        capacity = findViewById(R.id.capacity);
        power = findViewById(R.id.power);
        powerStatus = findViewById(R.id.powerstatus);
        powerCount = findViewById(R.id.powercount);
        voltage = findViewById(R.id.voltage);
        template = findViewById(R.id.template);
        status = findViewById(R.id.status);
        modetv = findViewById(R.id.mode);
        health = findViewById(R.id.health);
        chanrgetime = findViewById(R.id.chargetime);
        electricity = findViewById(R.id.electricity);
        use = findViewById(R.id.use);
        idle = findViewById(R.id.idle);
        avee = findViewById(R.id.avee);
        cure = findViewById(R.id.cure);
        cure = findViewById(R.id.cure);
        speed = findViewById(R.id.speed);


        // imp is ready here because field initializers run before onCreate; the capacity is read
        // once and shown without any unit.
        batterys = new Batterys(this, imp);
        double capacityData = batterys.getBatteryCapacity();
        batterys.getPowerHardware();
        capacity.setText(String.valueOf(capacityData));

        setTxt(powerStatus, "okay battery");

        // The first current reading appears after 3 seconds, not at once.
        handler.sendEmptyMessageDelayed(0, 3000);

        System.out.println("checkPermission2:true");
        // Runs the usage query directly, without the settings round trip that request() starts.
        getTopApp(this);

        String cpuName = DeviceUtil.getCpuName();
        System.out.println("getCpuName:" + cpuName);

        int cpuProcessors = DeviceUtil.getCpuProcessors();
        System.out.println("getCpuProcessors:" + cpuProcessors);

        int ram = DeviceUtil.getRam(this);
        System.out.println("getRam:" + ram);

        long[] rom = DeviceUtil.getRom();
        System.out.println("getRom:" + rom[0] + ",free:"+rom[1]);

        int screen[] = DeviceUtil.getScreen(this);
        System.out.println("getScreen hight:" + screen[0] + ",width:" + screen[1]);


        // This local variable hides the status TextView field for the rest of onCreate.
        int status = NetworkUtil.getNetworkState(this);
        System.out.println("getNetworkState:" + status);

        String address = NetworkUtil.getIPAddress(this);
        System.out.println("getIPAddress:" + address);

        NetworkUtil.getIPMask();
    }

    /**
     * runOnUiThread runs the Runnable at once when already on the UI thread and posts it
     * otherwise, so writes from one thread keep their order.
     */
    private void setTxt(TextView textView, String s) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                textView.setText(s);
            }
        });
    }

    /**
     * Maps three power sources to labels; any other constant throws IllegalStateException, and a
     * null mode throws NullPointerException at the switch, both inside the imp callback.
     */
    public void batteryMode(BatteryStatus.Mode mode) {
        String s = null;
        switch (mode) {
            case AC:
                s = "电源";
                break;
            case USB:
                s = "usb";
                break;
            case UNKNOWN:
                s = "未知";
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + mode);
        }

        setTxt(modetv, s);
    }

    /**
     * For CHARGING it also writes the full-charge time into electricity before the status label is
     * set.
     */
    public void batteryStatus(BatteryStatus.Charge stat) {

        String s = null;
        switch (stat) {
            case FULL:
                s = "full";
                break;
            case CHARGING:
                float fullCharingTime = batterys.getFullCharingTime();
                setTxt(electricity, String.valueOf(fullCharingTime));
                s = "charging";
                break;
            case DISCHARGING:
                s = "discharging";
                break;
            case NOT_CHARGING:
                s = "not charging";
                break;
            case UNKNOWN:
                s = "unkown";
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + stat);
        }

        setTxt(status, s);
    }

    public void batteryHealth(BatteryStatus.Health hel) {
        String s = null;
        switch (hel) {
            case UNKNOWN:
                s = "unkown";
                break;
            case DEAD:
                s = "dead";
                break;
            case GOOD:
                s = "good";
                break;
            case OVER_VOLTAGE:
                s = "over voltage";
                break;
            case OVERHEAT:
                s = "over heat";
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + hel);
        }

        setTxt(health, s);
    }


    /**
     * Requests both permissions in one XXPermissions call; onGranted with all false means only
     * some were granted. On permanent denial the permission settings page opens with request code
     * 1025, which onActivityResult does not act on since it only handles 1.
     */
    public void testPer() {

        XXPermissions mPermissionRequest = XXPermissions.with(this);

        mPermissionRequest.permission("android.permission.PACKAGE_USAGE_STATS");

        mPermissionRequest.permission("android.permission.RECORD_AUDIO");

        mPermissionRequest.request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (!all) {

                    toast("获取部分权限成功，但部分权限未正常授予");
                    return;
                }

                toast("获取录音和日历权限成功");
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                if (never) {

                    toast("被永久拒绝授权，请手动授予录音和日历权限");

                    XXPermissions.startPermissionActivity(MainActivity.this, permissions, 1025);
                    return;
                }

                toast("获取录音和日历权限失败");

            }
        });
    }


    private void toast(String s) {
        Toast.makeText(this,s,Toast.LENGTH_SHORT).show();
    }


    /**
     * Removing message 0 stops the self-rescheduling poll, which would otherwise keep writing to
     * views of the destroyed activity; clear is skipped if batterys was never created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (batterys != null) {
            batterys.clear();
        }

        handler.removeMessages(0);
    }
}
