/*
 * Keeps the lock screen blacklist and hide list as JSON in the multi-process preferences file, and
 * pushes the blacklist to the system package manager through reflection. init rebuilds the
 * blacklist from installed packages, the server whitelist and the server blacklist, and copies the
 * server hide list. The add and remove methods each read the saved list, change it, save it back
 * and resubmit the whole list through operateLockScreen. getAllAppsForLockScreen strips hidden
 * packages from the blacklist, then builds the rows the manager screen shows. No list is cached in
 * fields, so each call rereads preferences.
 */
package com.tallalix.sc.light.lockscreen;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.tallalix.sc.common.data.C_ServerResponse;
import com.tallalix.sc.common.db.cleantask.CT_ConfigUtils;
import com.tallalix.sc.common.logs.SC_Log;
import com.tallalix.sc.common.utils.C_C_Util;
import com.tallalix.sc.common.utils.C_Server_Config_Util;
import com.tallalix.sc.common.utils.CommonThreadPool;
import com.tallalix.sc.light.Light_AppInfo;
import com.tallalix.sc.light.Light_Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LS_Model {
    /**
     * Preference keys in the C_Server_Config_From_Net file; both values are JSON arrays of objects
     * with a pkg field.
     */
    private static final String LOCKSCREEN_BLACK_LIST_KEY = "lock_screen_black_list";
    private static final String LOCKSCREEN_HIDE_LIST_KEY = "lock_screen_hide_list";
    /**
     * Fallback hide list, used when the hide list key holds nothing, an empty string or the text
     * null.
     */
    private static final String DEFAULT_HIDE_LIST = "[{\"pkg\":\"com.zhuoyi.security.lite\"},{\"pkg\":\"com.freeme.widget.newspage\"},{\"pkg\":\"com.android.droi.searchbox\"},{\"pkg\":\"com.freeme.freemelite.odm\"},{\"pkg\":\"com.freeme.freemelite.big.odm\"},{\"pkg\":\"com.zhuoyi.zmcalendar\"}]";

    /**
     * The holder class is initialised on first use, which creates the single shared model.
     */
    public static class LS_ModelHolder {
        public static LS_Model mLockScreenModel = new LS_Model();
    }

    public static LS_Model getInstance() {
        return LS_ModelHolder.mLockScreenModel;
    }

    private List<C_ServerResponse.DataBean.LockscreenBean> getBlackListFromSp(Context context) {
        List<C_ServerResponse.DataBean.LockscreenBean> list = new ArrayList<>();
        // Mode 4 is Context.MODE_MULTI_PROCESS. An absent or empty value returns an empty list.
        String string = context.getSharedPreferences("C_Server_Config_From_Net", 4).getString(LOCKSCREEN_BLACK_LIST_KEY, "");
        SC_Log.logD("SL_LockScreen getBlackListFromSp blackListStr :" + string + ", myPid: " + android.os.Process.myPid() + ", " + android.os.Process.myTid());
        // Only a non-empty string is parsed; callers change the returned list and save it back.
        if (!TextUtils.isEmpty(string)) {
            list = new Gson().fromJson(string, new TypeToken<List<C_ServerResponse.DataBean.LockscreenBean>>() {
            }.getType());
        }
        return list;
    }

    private List<C_ServerResponse.DataBean.LockscreenHideListBean> getHideListFromSp(Context context) {
        List<C_ServerResponse.DataBean.LockscreenHideListBean> list = null;
        SharedPreferences sharedPreferences = context.getSharedPreferences("C_Server_Config_From_Net", 4);

        String string = sharedPreferences.getString(LOCKSCREEN_HIDE_LIST_KEY, DEFAULT_HIDE_LIST);
        // Gson writes a null list as the text null, which reSaveHideListToSp stores when it is
        // given a null list, so that text is treated like a missing value.
        String hideListStr = string == null || "null".equals(string) || TextUtils.isEmpty(string) ? DEFAULT_HIDE_LIST : string;

        SC_Log.logD("SL_LockScreen getHideListFromSp hideListStr :" + hideListStr + ", myPid: " + android.os.Process.myPid() + ", " + android.os.Process.myTid());
        // After the fallback the string is never empty, so this branch always parses.
        if (!TextUtils.isEmpty(hideListStr)) {
            list = new Gson().fromJson(hideListStr, new TypeToken<List<C_ServerResponse.DataBean.LockscreenHideListBean>>() {
            }.getType());
        }
        return list;
    }

    /**
     * Collects the package names of the server-provided whitelist; a null or empty list gives an
     * empty set.
     */
    private Set<String> getWhitList(Context context) {
        List<C_ServerResponse.DataBean.LockscreenWhiteListBean> lockScreenWhiteListNetSP = C_Server_Config_Util.getLockScreenWhiteListNetSP(context);
        Set<String> hashSet = new HashSet<>();
        if (lockScreenWhiteListNetSP != null && lockScreenWhiteListNetSP.size() > 0) {
            for (C_ServerResponse.DataBean.LockscreenWhiteListBean next : lockScreenWhiteListNetSP) {
                hashSet.add(next.getPkg());
            }
        }
        SC_Log.logD("SL_LockScreen mWhitList :" + hashSet);
        return hashSet;
    }

    private void hideListInit(Context context) {
        // Copies the server hide list into this class's own preference key, replacing the previous
        // value.
        List<C_ServerResponse.DataBean.LockscreenHideListBean> lockScreenHideListNetSP = C_Server_Config_Util.getLockScreenHideListNetSP(context);
        reSaveHideListToSp(context, lockScreenHideListNetSP);
        SC_Log.logD("SL_LockScreen init end.  hideList=" + lockScreenHideListNetSP);
    }

    /**
     * Static synchronized only guards the submission; the work runs later on CommonThreadPool. A
     * null list submits nothing; an empty list is pushed and replaces the last list pushed.
     */
    public static synchronized void operateLockScreen(final Context context, final List<C_ServerResponse.DataBean.LockscreenBean> blackList) {
        if (blackList != null) {
            CommonThreadPool.execute(new Runnable() {
                public void run() {
                    try {
                        // Keyed and valued by package name, so repeated names collapse to one
                        // entry; for example, [a, b, a] gives a map of size 2.
                        HashMap hashMap = new HashMap();
                        for (C_ServerResponse.DataBean.LockscreenBean next : blackList) {
                            hashMap.put(next.getPkg(), next.getPkg());
                        }
                        SC_Log.logD("SL_LockScreen initNotSafetyBlockAd size:" + hashMap.size() + ",data: " + hashMap.toString());
                        // ActivityThread.getPackageManager is static, so the receiver passed to
                        // invoke is ignored; the parameter types come from C_C_Util because the
                        // method is looked up by name.
                        Class<?> cls = Class.forName("android.app.ActivityThread");
                        Object invoke = cls.getMethod("getPackageManager", C_C_Util.getParameterTypes(cls, "getPackageManager")).invoke(cls, new Object[0]);
                        Class<?> packageManagerClass = invoke.getClass();
                        // initNotSafetyBlockAd is looked up on the runtime class of the returned
                        // package manager; if it is absent, the NoSuchMethodException lands in the
                        // catch and nothing else happens.
                        packageManagerClass.getMethod("initNotSafetyBlockAd", C_C_Util.getParameterTypes(packageManagerClass, "initNotSafetyBlockAd")).invoke(invoke, hashMap);
                        // Runs only after the reflective call returned without throwing.
                        CT_ConfigUtils.getInstance(context).setLockScreenBlockState(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    private void reSaveBlackListToSp(Context context, List<C_ServerResponse.DataBean.LockscreenBean> list) {
        SharedPreferences.Editor edit = context.getSharedPreferences("C_Server_Config_From_Net", 4).edit();
        edit.putString(LOCKSCREEN_BLACK_LIST_KEY, new Gson().toJson(list));
        // apply writes to disk asynchronously, but the in-memory value is updated at once, so a
        // read that follows immediately in this process sees it.
        edit.apply();
        SC_Log.logD("SL_LockScreen reSaveBlackListToSp blackListResult :" + list);
    }

    private void reSaveHideListToSp(Context context, List<C_ServerResponse.DataBean.LockscreenHideListBean> list) {
        SharedPreferences.Editor edit = context.getSharedPreferences("C_Server_Config_From_Net", 4).edit();
        edit.putString(LOCKSCREEN_HIDE_LIST_KEY, new Gson().toJson(list));
        edit.apply();
        SC_Log.logD("SL_LockScreen reSaveHideListToSp hideListResult :" + list);
    }

    public void addItemToBlackList(Context context, String str, boolean z) {
        // z forces the add; without it, a whitelisted package is removed from the blacklist
        // instead.
        if (z || !getWhitList(context).contains(str)) {
            SC_Log.logD("SL_LockScreen addItemToBlackList packageName :" + str + ", force=" + z);
            C_ServerResponse.DataBean.LockscreenBean lockscreenBean = new C_ServerResponse.DataBean.LockscreenBean(str);

            List<C_ServerResponse.DataBean.LockscreenBean> blackListFromSp = getBlackListFromSp(context);
            // Appended without checking for an existing entry; operateLockScreen collapses
            // repeated names in the map it sends.
            blackListFromSp.add(lockscreenBean);
            reSaveBlackListToSp(context, blackListFromSp);
            operateLockScreen(context, blackListFromSp);
            return;
        }
        removeItemFromBlackList(context, str);
    }

    public List<Light_AppInfo> getAllAppsForLockScreen(Context context) {
        // Hidden packages are removed from the saved blacklist before it is read, so they never
        // show as blocked; each removal rereads, saves and resubmits the list.
        List<C_ServerResponse.DataBean.LockscreenHideListBean> hideListFromSp = getHideListFromSp(context);
        Set<String> hashSet = new HashSet<>();
        if (hideListFromSp != null) {
            for (C_ServerResponse.DataBean.LockscreenHideListBean lockscreenHideListBean : hideListFromSp) {
                hashSet.add(lockscreenHideListBean.getPkg());
                removeItemFromBlackList(context, lockscreenHideListBean.getPkg());
            }
        }

        List<Light_AppInfo> appInfoList = new ArrayList<>();
        List<C_ServerResponse.DataBean.LockscreenBean> blackListFromSp = getBlackListFromSp(context);
        Set<String> hashSet2 = new HashSet<>();
        SC_Log.logD("SL_LockScreen getAllAppsForLockScreen blackBeanList :" + blackListFromSp);

        if (blackListFromSp != null) {
            for (C_ServerResponse.DataBean.LockscreenBean next : blackListFromSp) {
                hashSet2.add(next.getPkg());
            }
        }

        List<PackageInfo> allPkgInfos = context.getPackageManager().getInstalledPackages(0);
        SC_Log.logD("SL_LockScreen init allApps: " + allPkgInfos.size() + ", BlackBeanList=" + blackListFromSp);
        for (PackageInfo packageInfo : allPkgInfos) {
            String str2 = packageInfo.applicationInfo.packageName;
            // Three fixed package names and every hidden package are left out of the list.
            if (!"com.tencent.mobileqq".equals(str2) && !"com.tencent.mm".equals(str2) && !"com.tencent.tim".equals(str2) && !hashSet.contains(str2)) {
                // Bit 1 is ApplicationInfo.FLAG_SYSTEM.
                boolean z2 = (packageInfo.applicationInfo.flags & 1) > 0;
                if (!z2) {
                    // The row state is true when the package is not blacklisted, which matches the
                    // adapter's switch logic.
                    boolean z3 = !hashSet2.contains(str2);
                    SC_Log.logD("SL_LockScreen getAllAppsForLockScreen third apps>>blackList contains  " + str2 + "-->" + (!z3));
                    appInfoList.add(new Light_AppInfo(context.getPackageManager(), packageInfo.applicationInfo, z3));
                } else if (hashSet2.contains(str2)) {
                    SC_Log.logD("SL_LockScreen getAllAppsForLockScreen system apps>>blackList contains  " + str2);
                    appInfoList.add(new Light_AppInfo(context.getPackageManager(), packageInfo.applicationInfo, false));
                }
            }
        }
        Light_Utils.getInstance().sortList(appInfoList, context);
        SC_Log.logD("SL_LockScreen  add appList: " + appInfoList);
        return appInfoList;
    }

    /**
     * Rebuilds the blacklist from scratch: every non-system app not on the whitelist, plus system
     * apps named in the server blacklist and not on the whitelist. For example, with whitelist
     * {a}, server list {s1}, third-party apps a and b and system apps s1 and s2 installed, the
     * result is [b, s1].
     */
    public synchronized List<C_ServerResponse.DataBean.LockscreenBean> init(Context context) {
        SC_Log.logD("SL_LockScreen init start " );
        Set<String> whiteList = getWhitList(context);
        SC_Log.logD("SL_LockScreen init whiteList: " + whiteList.toString());
        List<C_ServerResponse.DataBean.LockscreenBean> lockScreenNetSP = C_Server_Config_Util.getLockScreenNetSP(context);
        HashSet hashSet = new HashSet();
        if (lockScreenNetSP != null) {
            for (C_ServerResponse.DataBean.LockscreenBean next : lockScreenNetSP) {
                hashSet.add(next.getPkg());
            }
        }
        SC_Log.logD("SL_LockScreen init blackList: " + hashSet.toString());
        List<PackageInfo> allPkgInfos = context.getPackageManager().getInstalledPackages(0);
        List<C_ServerResponse.DataBean.LockscreenBean> appInfoList = new ArrayList<>();

        for (PackageInfo packageInfo : allPkgInfos) {
            ApplicationInfo appInfo = packageInfo.applicationInfo;
            String str = appInfo.packageName;
            if ((appInfo.flags & 1) <= 0) {
                boolean contains = whiteList.contains(str);
                SC_Log.logD("SL_LockScreen init third apps : " + str + " , is in WhiteList : " + contains);
                if (!contains) {
                    appInfoList.add(new C_ServerResponse.DataBean.LockscreenBean(str));
                }

            } else if (hashSet.contains(str) && !whiteList.contains(str)) {
                SC_Log.logD("SL_LockScreen init blackList add packageName: " + str);
                appInfoList.add(new C_ServerResponse.DataBean.LockscreenBean(str));
            }
        }

        // Overwrites the saved blacklist, dropping any earlier user choices; init itself does not
        // push the returned list to the system.
        reSaveBlackListToSp(context, appInfoList);
        hideListInit(context);
        SC_Log.logD("SL_LockScreen init end.  blackListResult=" + appInfoList);
        return appInfoList;
    }

    public void removeItemFromBlackList(Context context, String str) {
        SC_Log.logD("SL_LockScreen removeItemToBlackList packageName :" + str);
        new C_ServerResponse.DataBean.LockscreenBean(str);
        List<C_ServerResponse.DataBean.LockscreenBean> blackListFromSp = getBlackListFromSp(context);
        // Scans from the end and removes only the last matching entry; on an empty list, size
        // starts at -1 and the loop exits at once.
        int size = blackListFromSp.size() - 1;
        while (true) {
            if (size < 0) {
                break;
            } else if (blackListFromSp.get(size).getPkg().equals(str)) {
                blackListFromSp.remove(size);
                break;
            } else {
                size--;
            }
        }
        // The list is saved and resubmitted even when no entry matched.
        reSaveBlackListToSp(context, blackListFromSp);
        operateLockScreen(context, blackListFromSp);
    }
}
