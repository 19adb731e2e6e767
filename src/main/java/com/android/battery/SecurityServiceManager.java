/*
 * Wraps a bound remote app-management service so callers can stop apps, list running user apps,
 * and switch mobile data, location mode and color inversion. The constructor starts an
 * asynchronous bind, and the service connection sets the remote interface that the other methods
 * read. Until onServiceConnected runs, and again after a disconnect, isSupport returns false and
 * the remote-backed methods return without acting, with getRunningApp giving an empty list.
 * clearApp first tries a reflective stop through ActivityManager and falls back to the remote
 * service only if that throws.
 */
package com.android.battery;

import android.Manifest;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.IBinder;
import android.os.RemoteException;
import android.provider.Settings;

import com.android.common.logger.Logger;
import com.android.res.Res;
import com.android.server.ISecurityServiceAppManager;
import com.android.util.PackageUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class SecurityServiceManager {
    /**
     * Null until the bind completes and again after a disconnect; each remote-backed method checks
     * it before use.
     */
    private ISecurityServiceAppManager securityServiceAppManager;
    private Context context;

    public SecurityServiceManager(Context context) {
        this.context = context;
        init();
    }

    private void init() {
        Logger.d("ccc SecurityServiceManager init");
        // The package set below decides which app must serve this action: a fixed package when
        // Res.isBattery() is true, otherwise this app's own package.
        Intent intent = new Intent(
                "com.obtezo.security.ACTION.AppManager");
        if (Res.isBattery()) {
            intent.setPackage("com.tallalix.secureguard");
        } else if (context != null) {
            intent.setPackage(context.getPackageName());
        }

        // With a null context nothing is bound, so the interface stays null and isSupport stays
        // false for this instance's lifetime.
        if (context != null)
            context.bindService(intent, new ServiceConnection() {
                public void onServiceConnected(ComponentName className, IBinder service) {
                    Logger.d("ccc SecurityServiceManager onServiceConnected");
                    // This is the only place the interface is set, asynchronously after
                    // bindService; isSupport() is true from here until the service disconnects.
                    securityServiceAppManager = ISecurityServiceAppManager.Stub.asInterface(service);
                }

                public void onServiceDisconnected(ComponentName className) {
                    Logger.d("ccc SecurityServiceManager onServiceDisconnected");
                    // Clearing the reference makes later calls no-ops until onServiceConnected
                    // sets it again.
                    securityServiceAppManager = null;
                }
            }, Context.BIND_AUTO_CREATE);
    }

    /**
     * Returns true when any service the package declares is guarded by BIND_INPUT_METHOD; lookup
     * errors, such as an unknown package, yield false.
     */
    private boolean isInputMethodApp(Context context1, String apkInfo) {
        // Entries may be process names: for "com.example.app:remote" only "com.example.app" is
        // looked up, and a string with no colon is used whole.
        String[] tmp = apkInfo.split(":");

        String apkPkg = tmp[0];
        PackageManager pm = context1.getPackageManager();
        boolean flag = false;
        try {
            PackageInfo pi = pm.getPackageInfo(apkPkg, PackageManager.GET_SERVICES );
            ServiceInfo[] services = pi.services;
            if (null != services) {
                for (int i = 0; i < services.length; i++) {
                    String permission = services[i].permission;
                    if (null != permission
                            && permission.equals(Manifest.permission.BIND_INPUT_METHOD)) {
                        flag = true;
                        break;
                    }
                }
            }
        } catch (Exception e1) {
            // lookup failed: treat as not an input method
        }

        return flag;
    }

    /**
     * Does nothing unless the remote service is connected, even though the first attempt does not
     * use it.
     */
    public void clearApp(String packageName) {

        if (securityServiceAppManager != null) {
            PackageManager pm1 = context.getPackageManager();
            try {
                // Any exception from the reflective call, including a missing hidden method,
                // switches to the remote stop, which also needs the package's uid.
                forceStopPackage(packageName);
            } catch (Exception e) {
                try {
                    ApplicationInfo applicationInfo = pm1.getApplicationInfo(packageName,
                            0);
                    securityServiceAppManager.forceStopPackage(packageName,
                            applicationInfo.uid);
                } catch (PackageManager.NameNotFoundException | RemoteException e1) {
                    // An unknown package or a dead remote process ends here, and the app may still
                    // be running.
                    e1.printStackTrace();
                }
            }
        }
    }

    public void ebableMoble(boolean flag) {
        if (securityServiceAppManager != null) {
            try {
                securityServiceAppManager.setMobileData(flag);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public void enableLocation(boolean flag) {
        // true selects high-accuracy mode and false turns location off; no intermediate mode can
        // be chosen here.
        int mode = flag ? Settings.Secure.LOCATION_MODE_HIGH_ACCURACY
                : Settings.Secure.LOCATION_MODE_OFF;
        if (securityServiceAppManager != null) {
            try {
                securityServiceAppManager.setLocationMode(mode);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Calls ActivityManager's hidden forceStopPackage(String) by reflection; if the method is
     * absent or the call fails the exception propagates, which clearApp relies on for its
     * fallback.
     */
    public void forceStopPackage(String packageName) throws Exception {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        Method forceStopPackage = am.getClass().getDeclaredMethod("forceStopPackage", String.class);
        forceStopPackage.invoke(am, packageName);
    }

    /**
     * Returns the reported names that pass the filter, in the service's order; the list is empty
     * when the service is not connected, returns null, or throws a RemoteException.
     */
    public List<String> getRunningApp() {
        Logger.d("ccc getRunningApp:" + securityServiceAppManager);
        List<String> temp = new ArrayList<>();

        if (securityServiceAppManager != null) {
            try {
                List<String> result0 = securityServiceAppManager.getRunningAppProcessInfos();
                if (result0 != null) {
                    // Each candidate costs several PackageManager lookups, including a
                    // GET_SERVICES query in isInputMethodApp.
                    for (String packageName : result0) {
                        // System apps, the apps PackageUtil matches, names containing "tallalix",
                        // "system", three fixed packages, input methods and this app itself are
                        // never returned.
                        if (!PackageUtil.isSystem(context, packageName)&&!PackageUtil.isTallalixApp(context,packageName)
                                && !packageName.contains("tallalix")&& !packageName.equals("system")
                                && !packageName.equals("com.tencent.mobileqq")&&!packageName.equals("com.tencent.mm")
                                && !packageName.equals("com.icoolme.android.weather")&&!isInputMethodApp(context,packageName)
                                && !context.getPackageName().equals(packageName)) {
                            temp.add(packageName);
                        }

                    }
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        Logger.d("ccc getRunningApp size:" + temp.size());
        return temp;
    }

    /**
     * Reflects only whether the asynchronous bind has delivered a live interface, so a call made
     * right after construction can see false.
     */
    public boolean isSupport() {
        return securityServiceAppManager != null;
    }

    /**
     * The integer is handed to the service unchanged; its meaning is defined by the service.
     */
    public void setColorInversion(int i) {
        if (securityServiceAppManager != null) {
            try {
                securityServiceAppManager.setColorInversion(i);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }
}
