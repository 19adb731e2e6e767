/*
 * Background task that adds the given packages to the device-idle power-save whitelist. It first
 * asks PowerManager whether any package is still subject to battery optimizations. Only if one is
 * does it reach the deviceidle service through IDeviceIdleController and whitelist every package
 * in the array. Any failure is logged and swallowed, and the result is always null.
 */
package app.common;

import android.content.Context;
import android.os.IBinder;
import android.os.IDeviceIdleController;
import android.os.PowerManager;

import com.blankj.utilcode.util.ThreadUtils;
import com.tallalix.sc.common.utils.log.CommonLog;

import java.lang.reflect.Method;

public final class BatteryWhitelistTask extends ThreadUtils.SimpleTask<String> {
    public final Context context;

    public final String[] packageNames;

    public BatteryWhitelistTask(Context context, String[] packageNames) {
        this.context = context;
        this.packageNames = packageNames;
    }

    @Override
    public String doInBackground() {
        try {
            PowerManager powerManager = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
            boolean notIgnore = false;

            for (String name : packageNames) {
                // Once one package is found not ignoring optimizations, short-circuiting skips the
                // remaining checks. An empty array leaves notIgnore false, so nothing is
                // whitelisted.
                notIgnore = notIgnore || !powerManager.isIgnoringBatteryOptimizations(name);
            }

            CommonLog.d("ConfigSwitchUtils", "powerManager notIgnore: " + notIgnore);

            if (notIgnore) {
                // ServiceManager is a hidden API, so it is reached by reflection
                Class<?> serviceManager = Class.forName("android.os.ServiceManager");
                Method getService = serviceManager.getMethod("getService", String.class);
                IBinder binder = (IBinder)getService.invoke(null, "deviceidle");
                IDeviceIdleController deviceIdleController = IDeviceIdleController.Stub.asInterface(binder);

                for (String name : packageNames) {
                    // Every package is added, including ones already exempt. An exception on one
                    // package ends the loop, so the packages after it are not added.
                    deviceIdleController.addPowerSaveWhitelistApp(name);
                }
            }
        } catch (Exception e) {
            CommonLog.d("ConfigSwitchUtils", "powerManager : " + e);
        }

        return null;
    }

    @Override
    public void onSuccess(String result) {}
}
