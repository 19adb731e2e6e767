package com.tallalix.sc.clean.task.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.tallalix.sc.common.data.C_ServerResponse;
import com.tallalix.sc.common.utils.C_C_Util;
import com.tallalix.sc.common.utils.C_Server_Config_Util;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The installed apps that have a launcher icon and the home apps, cached until
 * loadLauncherAndHomeApps runs again (on package changes); and the server's clean-task lists,
 * cached until getHashSetFromNetForServer runs again.
 */
public class CT_GetInstalledPackageList {
    private static CT_GetInstalledPackageList sInstance;
    private final Context mContext;
    private List<PackageInfo> mLauncherApps;
    private Set<String> mHomeApps;
    private HashSet<String> mHiddenApps;
    private HashSet<String> mOffApps;

    private CT_GetInstalledPackageList(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized CT_GetInstalledPackageList getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new CT_GetInstalledPackageList(context);
        }
        return sInstance;
    }

    public synchronized void loadLauncherAndHomeApps() {
        PackageManager pm = mContext.getPackageManager();
        List<PackageInfo> apps = new ArrayList<>();
        Set<String> added = new HashSet<>();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        for (ResolveInfo info : pm.queryIntentActivities(launcher, 0)) {
            String pkg = info.activityInfo.packageName;
            if (added.add(pkg)) {
                try {
                    apps.add(pm.getPackageInfo(pkg, 0));
                } catch (PackageManager.NameNotFoundException ignored) {
                }
            }
        }
        Set<String> homes = new HashSet<>();
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        for (ResolveInfo info : pm.queryIntentActivities(home, 0)) {
            homes.add(info.activityInfo.packageName);
        }
        mLauncherApps = apps;
        mHomeApps = homes;
    }

    public synchronized List<PackageInfo> getInstalledPackages() {
        if (mLauncherApps == null) {
            loadLauncherAndHomeApps();
        }
        return new ArrayList<>(mLauncherApps);
    }

    public synchronized boolean topAppIsHomeApp(String pkg) {
        if (mHomeApps == null) {
            loadLauncherAndHomeApps();
        }
        return mHomeApps.contains(pkg);
    }

    /**
     * Reads the server's clean-task list again (after a new one is stored): the packages hidden
     * from the lists (show 0) and those switched off (state 0), as "pkg_0".
     */
    public synchronized void getHashSetFromNetForServer() {
        HashSet<String> hidden = new HashSet<>();
        HashSet<String> off = new HashSet<>();
        List<C_ServerResponse.DataBean.CtBean> beans = C_Server_Config_Util.getSecurityCleanNetSP(mContext);
        if (C_C_Util.listIsNotEmpty(beans)) {
            for (C_ServerResponse.DataBean.CtBean bean : beans) {
                if (bean.getShow() == 0) {
                    hidden.add(bean.getPkg());
                }
                if (bean.getState() == 0) {
                    off.add(bean.getPkg());
                }
            }
        }
        mHiddenApps = hidden;
        mOffApps = off;
    }

    /** type 1: the hidden packages, type 3: those switched off; empty for other types. */
    public static HashSet<String> getDefaultDataFormAssetOrNet(Context context, int type) {
        CT_GetInstalledPackageList list = getInstance(context);
        synchronized (list) {
            if (list.mHiddenApps == null) {
                list.getHashSetFromNetForServer();
            }
            return new HashSet<>(type == 1 ? list.mHiddenApps : type == 3 ? list.mOffApps : new HashSet<>());
        }
    }
}
