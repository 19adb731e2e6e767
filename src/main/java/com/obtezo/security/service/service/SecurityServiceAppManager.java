package com.obtezo.security.service.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.android.server.ISecurityServiceAppManager;
import com.tallalix.sc.common.utils.C_C_Util;
import com.tallalix.sc.common.utils.SettingsWrap;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SecurityServiceAppManager extends Service {

    // Only callers from these packages may change component/app state or force-stop apps
    public String[] trustedCallerPackages = {"com.tallalix.freemelite.odm", "com.DDU.launcher", "com.tallalix.freemelite.big.odm", "com.tallalix.widget.newspage"};
    // Packages that forceStopPackage never stops
    public String[] protectedPackages = {"com.tallalix.provider.config", "com.tallalix.bio.face.service", "com.tallalix.secureguard",
            "com.tallalix.lite.gopush", "com.tallalix.lite.statistic", "com.android.secureguard", "com.obtezo.market","com.ddu.appstore"};

    public PackageManager packageManager;
    public ActivityManager activityManager;
    public TelephonyManager telephonyManager;

    public ISecurityServiceAppManager.Stub binder = new ISecurityServiceAppManager.Stub() {
        @Override
        public void setComponentEnabledSetting(String packageName, String className, int newState, int flags) throws RemoteException {
            int callerUId = Binder.getCallingUid();
            PackageManager pm = getPackageManager();
            String[] callerPackages = pm.getPackagesForUid(callerUId);
            boolean isTrust = false;
            if (callerPackages != null && callerPackages.length > 0) {
                for (String callerPackage : callerPackages) {
                    Log.i("SecurityServiceAppManager", "setComponentEnabledSetting , caller is " + callerPackage);
                    if (Arrays.asList(trustedCallerPackages).contains(callerPackage)) {
                        isTrust = true;
                        break;
                    }
                }
            }
            if (!"com.tallalix.secureguard".equals(packageName) && !"com.android.secureguard".equals(packageName)) {
                if (isTrust && packageManager != null) {
                    packageManager.setComponentEnabledSetting(new ComponentName(packageName, className), newState, flags);
                }
            }
        }

        @Override
        public void setApplicationEnabledSetting(String packageName, int newState, int flags) throws RemoteException {
            int callerUId = Binder.getCallingUid();
            PackageManager pm = getPackageManager();
            String[] callerPackages = pm.getPackagesForUid(callerUId);
            boolean isTrust = false;
            if (callerPackages != null && callerPackages.length > 0) {
                for (String callerPackage : callerPackages) {
                    Log.i("SecurityServiceAppManager", "setApplicationEnabledSetting , caller is " + callerPackage);
                    if (Arrays.asList(trustedCallerPackages).contains(callerPackage)) {
                        isTrust = true;
                        break;
                    }
                }
            }

            if (!"com.tallalix.secureguard".equals(packageName) && !"com.android.secureguard".equals(packageName)) {
                if (isTrust && packageManager != null) {
                    Log.i("SecurityServiceAppManager", "setApplicationEnabledSetting , execute * newState = " + newState);
                    packageManager.setApplicationEnabledSetting(packageName, newState, flags);
                }
            }
        }

        @Override
        public void forceStopPackage(String packageName, int killUid) throws RemoteException {

            int callerUId = Binder.getCallingUid();
            PackageManager pm = getPackageManager();
            String[] callerPackages = pm.getPackagesForUid(callerUId);
            boolean isTrust = false;
            if (callerPackages != null && callerPackages.length > 0) {
                for (String callerPackage : callerPackages) {
                    Log.i("SecurityServiceAppManager", "forceStopPackage , caller is " + callerPackage);
                    if (Arrays.asList(trustedCallerPackages).contains(callerPackage)) {
                        isTrust = true;
                        break;
                    }
                }
            }
            for (String protectedPackage : protectedPackages) {
                if (protectedPackage.equals(packageName)) {
                    return;
                }
            }
            if (isTrust && activityManager != null) {
                try {
                    // Hidden ActivityManager methods, reached through reflection
                    Method forceStopPackageMethod = activityManager.getClass().getMethod("forceStopPackage", String.class);
                    forceStopPackageMethod.setAccessible(true);
                    Method killUIDMethod = activityManager.getClass().getMethod("killUid", int.class, String.class);
                    killUIDMethod.setAccessible(true);
                    Log.i("SecurityServiceAppManager", "forceStopPackage,killUid = " + killUid + ",packageName = " + packageName);

                    forceStopPackageMethod.invoke(activityManager, packageName);
                    killUIDMethod.invoke(activityManager, killUid, "This app is very danger.");
                    Log.i("SecurityServiceAppManager", "forceStopPackage  end !! ");

                } catch (Exception e) {
                    Log.e("SecurityServiceAppManager", "forceStopPackage " + packageName + " , err : " + e);
                }

            }
        }

        @Override
        public List<String> getRunningAppProcessInfos() throws RemoteException {
            List<String> infos = new ArrayList<>();
            List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
            if (processes != null && processes.size() > 0) {
                for (ActivityManager.RunningAppProcessInfo processInfo : processes) {
                    infos.add(processInfo.processName);
                }
            }
            Log.i("SecurityServiceAppManager", "getRunningAppProcessInfos size == " + infos.size());
            return infos;
        }

        @Override
        @RequiresApi(api = 26)
        public void setMobileData(boolean on) throws RemoteException {
            Log.i("SecurityServiceAppManager", "secureguard setMobileData open = " + on);
            telephonyManager.setDataEnabled(on);
        }

        @Override
        public void setLocationMode(int mode) throws RemoteException {
            Log.i("SecurityServiceAppManager", "secureguard setLocationMode mode = " + mode);
            SettingsWrap.Secure.putInt(getContentResolver(),
                    "location_mode",
                    mode);
        }

        @Override
        public void setColorInversion(int mode) throws RemoteException {
            Log.i("SecurityServiceAppManager", "secureguard setColorInversion mode = " + mode);
            SettingsWrap.Secure.putInt(getContentResolver(),
                    "accessibility_display_inversion_enabled",
                    mode);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        C_C_Util.startForegroundNotification(this);
        packageManager = getPackageManager();
        activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        telephonyManager = ((TelephonyManager) getSystemService(TELEPHONY_SERVICE));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // The foreground start only covers the start itself: the notification goes 100 ms later.
        new Handler().postDelayed(() -> stopForeground(true), 100);
        return super.onStartCommand(intent, flags, startId);
    }

}
