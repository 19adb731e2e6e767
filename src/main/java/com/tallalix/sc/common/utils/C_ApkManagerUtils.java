package com.tallalix.sc.common.utils;

import android.content.Context;
import android.content.pm.LauncherApps;
import android.os.UserHandle;

/**
 * Package add/remove/change reports through LauncherApps (the "new API"); while registered, the
 * old package broadcast receivers stand aside.
 */
public class C_ApkManagerUtils {
    public static boolean isApkManageNewsApi = false;
    private static final C_ApkManagerUtils INSTANCE = new C_ApkManagerUtils();
    private LauncherApps launcherApps;
    private ApkStateCallBack apkStateCallBack;

    private final LauncherApps.Callback callback = new LauncherApps.Callback() {
        @Override
        public void onPackageRemoved(String packageName, UserHandle user) {
            if (apkStateCallBack != null) {
                apkStateCallBack.onPackageAddedOrRemoved(packageName, false, user);
            }
        }

        @Override
        public void onPackageAdded(String packageName, UserHandle user) {
            if (apkStateCallBack != null) {
                apkStateCallBack.onPackageAddedOrRemoved(packageName, true, user);
            }
        }

        @Override
        public void onPackageChanged(String packageName, UserHandle user) {
            if (apkStateCallBack != null) {
                apkStateCallBack.onPackageChanged(packageName, user);
            }
        }

        @Override
        public void onPackagesAvailable(String[] packageNames, UserHandle user, boolean replacing) {
        }

        @Override
        public void onPackagesUnavailable(String[] packageNames, UserHandle user, boolean replacing) {
        }
    };

    public static C_ApkManagerUtils getInstance() {
        return INSTANCE;
    }

    public void onRegister(Context context) {
        launcherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
        if (launcherApps != null) {
            launcherApps.registerCallback(callback);
            isApkManageNewsApi = true;
        }
    }

    public void onUnRegister() {
        if (launcherApps != null) {
            launcherApps.unregisterCallback(callback);
            launcherApps = null;
        }
        isApkManageNewsApi = false;
    }

    public void setApkStateCallBack(ApkStateCallBack callBack) {
        this.apkStateCallBack = callBack;
    }

    public interface ApkStateCallBack {
        void onPackageAddedOrRemoved(String packageName, boolean isInstalled, UserHandle userHandle);

        void onPackageChanged(String packageName, UserHandle userHandle);
    }
}
