/*
 * Builds lists of running packages to stop and hands them on for clearing, and reads and formats
 * memory figures for display. A package counts as running when it has a running service or sits in
 * a running process; getRunningService merges both into one map from package name to pid. The
 * getKillPkgName variants filter that map against the installed-package list, keep lists from
 * CT_ConfigUtils and the caller, and a hard-coded skip set. The kill methods then pass the
 * resulting comma-joined names to CT_ClearTaskCilentUtil, to a service intent aimed at the
 * settings package, or to reflective force-stop calls. The class holds no fields, so every call
 * rebuilds its data from the system services.
 */
package com.tallalix.sc.clean.task.utils;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.drawable.Drawable;
import android.os.Debug;
import android.text.TextUtils;
import android.util.Log;

import com.tallalix.sc.clean.task.CT_AppInfo;
import com.tallalix.sc.clean.task.R;
import com.tallalix.sc.common.db.cleantask.CT_ConfigUtils;
import com.tallalix.sc.common.logs.CT_Log;
import com.tallalix.sc.common.logs.SC_Log;
import com.tallalix.sc.common.utils.C_C_Util;
import com.tallalix.sc.common.view.C_Toast;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class CT_Utils {

    /**
     * Writes the disabled state for the whole package only when it is not already disabled, so
     * repeated calls perform no extra write. Passing flags 0 leaves out DONT_KILL_APP, so the
     * platform may stop the app when its state changes.
     */
    private static void disableApp(PackageManager pm, String pkg) {
        if (pm.getApplicationEnabledSetting(pkg) != PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
            SC_Log.logD("super_kill disableApp pkg: " + pkg);
            pm.setApplicationEnabledSetting(pkg, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
        }
    }

    /**
     * Works on any ComponentName, not only receivers. It uses the same read-before-write check as
     * disableApp and the same flags 0.
     */
    private static void disableReceiver(PackageManager pm, ComponentName cname) {
        if (pm.getComponentEnabledSetting(cname) != PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
            SC_Log.logE("super_kill disableReceiver: " + cname.flattenToString());
            pm.setComponentEnabledSetting(cname, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
        }
    }

    /**
     * Makes two passes. The first walks every installed package with its providers, receivers and
     * services. It collects the names of packages without the system flag and disables providers
     * and receivers whose class name starts with "cn.jpush". The second pass disables every
     * SyncAdapter service whose package was collected in the first pass. Each disable has its own
     * catch, so one failing component only logs and the loop goes on.
     */
    private static void doDisableJpushComponent(PackageManager pm) {
        List<PackageInfo> packageInfos = pm.getInstalledPackages(PackageManager.GET_PROVIDERS
                | PackageManager.GET_RECEIVERS | PackageManager.GET_SERVICES);
        HashSet<String> needDiableSet = new HashSet<String>();
        SC_Log.logE("super_kill doDisableJpushComponent packageInfos:" + packageInfos);
        if (packageInfos != null) {
            for (PackageInfo packageInfo : packageInfos) {
                // FLAG_SYSTEM is a single bit, so the masked value is either 0 or the flag itself.
                // The test therefore picks packages without it. Every such package joins the set,
                // whether or not it holds any cn.jpush component, and the set alone drives the
                // SyncAdapter pass below.
                if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0) {
                    needDiableSet.add(packageInfo.packageName);
                    SC_Log.logE("super_kill 3rd packageInfo.packageName:" + packageInfo.packageName);
                }
                // In this pass only providers and receivers are matched by prefix. The services
                // fetched through GET_SERVICES are not examined here.
                ProviderInfo[] providerInfos = packageInfo.providers;
                if (providerInfos != null && providerInfos.length > 0) {
                    for (ProviderInfo providerInfo : providerInfos) {
                        if (providerInfo != null && !TextUtils.isEmpty(providerInfo.name)) {
                            if (providerInfo.name.startsWith("cn.jpush")) {
                                SC_Log.logE("super_kill doDisableJpushComponent GET_PROVIDERS:[" + providerInfo.packageName + "/"
                                        + providerInfo.name + "]");
                                ComponentName cname = new ComponentName(providerInfo.packageName, providerInfo.name);
                                try {
                                    // Reading the state first skips components that are already
                                    // disabled. An exception from either the read or the write
                                    // lands in the catch below, and the loop moves on to the next
                                    // component.
                                    if (pm.getComponentEnabledSetting(cname) != PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                                        SC_Log.logE("super_kill doDisableJpushComponent GET_PROVIDERS:[" + providerInfo.packageName
                                                + "/" + providerInfo.name
                                                + "]:COMPONENT_ENABLED_STATE_DISABLED");
                                        pm.setComponentEnabledSetting(cname, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
                                    }
                                } catch (Exception e) {
                                    SC_Log.logE("super_kill doDisableJpushComponent GET_PROVIDERS err:" + e);
                                }
                            }
                        }
                    }
                }
                ActivityInfo[] receiverInfos = packageInfo.receivers;
                if (receiverInfos != null && receiverInfos.length > 0) {
                    for (ActivityInfo receiverInfo : receiverInfos) {
                        if (receiverInfo != null && !TextUtils.isEmpty(receiverInfo.name)) {
                            if (receiverInfo.name.startsWith("cn.jpush")) {
                                SC_Log.logE("super_kill doDisableJpushComponent GET_RECEIVERS:[" + receiverInfo.packageName
                                        + "/" + receiverInfo.name + "]");
                                ComponentName cname = new ComponentName(receiverInfo.packageName, receiverInfo.name);
                                try {
                                    if (pm.getComponentEnabledSetting(cname) != PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                                        SC_Log.logE("super_kill doDisableJpushComponent GET_RECEIVERS:[" + receiverInfo.packageName
                                                + "/" + receiverInfo.name
                                                + "]:COMPONENT_ENABLED_STATE_DISABLED");
                                        pm.setComponentEnabledSetting(cname, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
                                    }
                                } catch (Exception e) {
                                    SC_Log.logE("super_kill doDisableJpushComponent GET_RECEIVERS err:" + e);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The intent carries only an action, so the query returns every service that declares an
        // intent filter for the SyncAdapter action, whatever its package.
        final Intent intent = new Intent();
        intent.setAction("android.content.SyncAdapter");
        List<ResolveInfo> resolveInfos = pm.queryIntentServices(intent, 0);
        SC_Log.logE("super_kill doDisableJpushComponent queryIntentService resolveInfos:" + resolveInfos);
        // With an empty set of non-system packages, nothing is disabled in this pass, even if
        // SyncAdapter services exist.
        if (resolveInfos != null && resolveInfos.size() > 0 && needDiableSet.size() > 0) {
            for (ResolveInfo ri : resolveInfos) {
                if (ri != null && ri.serviceInfo != null) {
                    SC_Log.logE("super_kill doDisableJpushComponent queryIntentServices:[" + ri.serviceInfo.packageName + "/"
                            + ri.serviceInfo.name + "]");
                    if (needDiableSet.contains(ri.serviceInfo.packageName)) {
                        ComponentName cname = new ComponentName(ri.serviceInfo.packageName, ri.serviceInfo.name);
                        try {
                            if (pm.getComponentEnabledSetting(cname) != PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                                SC_Log.logE("super_kill doDisableJpushComponent SyncAdapter:[" + ri.serviceInfo.packageName
                                        + "/" + ri.serviceInfo.name + "]:COMPONENT_ENABLED_STATE_DISABLED");
                                pm.setComponentEnabledSetting(cname, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
                            }
                        } catch (Exception e) {
                            SC_Log.logE("super_kill doDisableJpushComponent SyncAdapter err:" + e);
                        }
                    }
                }
            }
        }
    }

    /**
     * Reverses disableApp only for a package in exactly the DISABLED state. The package is set to
     * ENABLED rather than DEFAULT. Packages in DISABLED_USER or DISABLED_UNTIL_USED are left
     * unchanged.
     */
    private static void enableApp(PackageManager pm, String pkg) {
        if (pm.getApplicationEnabledSetting(pkg) == PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
            SC_Log.logD("super_kill enableApp pkg: " + pkg);
            pm.setApplicationEnabledSetting(pkg, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, 0);
        }
    }

    /**
     * Applies the same rule to one component: only the DISABLED state is turned into ENABLED, and
     * components in any other state are left as they are.
     */
    private static void enableReceiver(PackageManager pm, ComponentName cname) {
        if (pm.getComponentEnabledSetting(cname) == PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
            SC_Log.logE("super_kill enableReceiver: " + cname.flattenToString());
            pm.setComponentEnabledSetting(cname, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, 0);
        }
    }

    /**
     * return percent string
     */
    public static String formatAvailMemory(float Memorypercent) {
        // The fraction is scaled by 100 and truncated, so 0.437 gives 43 and 0.999 gives 99. A
        // result of 0, 100 or above, or a negative value falls outside the open range checked
        // below, and the method then returns the fixed string "5".
        int percent = (int) (Memorypercent * 100);
        String pp = "5";
        if (percent > 0 && percent < 100) {
            try {
                pp = "" + percent;
            } catch (Exception e) {
                CT_Log.logE(" formatAvailMemory err:" + e.toString() + ",availMemory = " + Memorypercent + ",percent = " + percent);
            }
        }
        return pp;
    }

    /**
     * Returns null when the package is not installed, after printing the NameNotFoundException.
     * GET_META_DATA is requested, but only the icon is taken from the result.
     */
    public static Drawable getAppIcon(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        ApplicationInfo info = null;
        try {
            info = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            return pm.getApplicationIcon(info);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds one CT_AppInfo for each package in the CT_GetInstalledPackageList cache, in cache
     * order. It skips packages hidden by default list type 1. The icon and label are loaded
     * through PackageManager for every entry kept, so cost grows with the number of installed
     * apps.
     */
    public static List<CT_AppInfo> getAppInfo(Context context) {
        List<CT_AppInfo> list = new ArrayList<>();
        List<PackageInfo> packageInfos = CT_GetInstalledPackageList.getInstance(context).getInstalledPackages();
        HashSet<String> default_hide = CT_GetInstalledPackageList.getDefaultDataFormAssetOrNet(context, 1);
        CT_Log.logI("CT_Utils default_hide=" + default_hide);
        int size = packageInfos.size();

        for (int i = 0; i < size; i++) {

            PackageInfo info = packageInfos.get(i);
            String pn = info.packageName;
            CT_Log.logI("CT_Utils getAppInfo pn=" + pn);
            // The hide list is matched with the "_0" suffix. For example, "com.example.app" is
            // skipped when the list holds "com.example.app_0", but a bare "com.example.app" entry
            // does not hide it.
            if (default_hide.contains(pn + "_" + 0)) {
                continue;
            }

            Drawable icon = info.applicationInfo.loadIcon(context.getPackageManager());
            CT_AppInfo ai = new CT_AppInfo(icon, info.applicationInfo.loadLabel(context.getPackageManager())
                    .toString(), pn, 1, 0);
            list.add(ai);
        }
        return list;
    }

    /**
     * Returns available memory in MB. getAvailMemory4 is tried first. Only if it throws does the
     * method read /proc/meminfo, whose values are in kB, so the final division by 1024 turns kB
     * into MB. If the fallback hits an IOException, mKb stays 0 and the method returns 0. Other
     * exceptions from parsing, such as a NumberFormatException, leave the method.
     */
    public static long getAvailMemory(Context context) {// 获取android当前可用内存大小
        long mKb = 0;
        try {
            // On success the method returns here, already in MB from ActivityManager, so the /proc
            // path and the kB-to-MB division below are skipped.
            return getAvailMemory4(context);
        } catch (Exception mem) {
            // fall back to reading MemFree (or MemAvailable when present) from /proc/meminfo, in kB
            try {
                FileReader fr = new FileReader("/proc/meminfo");
                BufferedReader br = new BufferedReader(fr, 8192);
                // Relies on the fixed line order of /proc/meminfo: line one is skipped, line two
                // gives the base figure, and line three replaces it only if its label is
                // MemAvailable.
                br.readLine();
                String arrayOfString = br.readLine();
                // Splitting "MemFree:   123456 kB" on runs of whitespace gives ["MemFree:",
                // "123456", "kB"], so index 1 holds the number in kB.
                mKb = Integer.valueOf(arrayOfString.split("\\s+")[1]);
                int MemFreeIndex = 1;
                arrayOfString = br.readLine();
                String[] tempArray = arrayOfString.split("\\s+");
                String memData = tempArray[0];
                CT_Log.logI("&&&&&& data :" + memData);
                // A substring test is used, so the label "MemAvailable:" with its colon still
                // matches. MemFreeIndex 1 picks the number column, as above.
                if (!TextUtils.isEmpty(memData) && memData.contains("MemAvailable")) {
                    CT_Log.logI("&&&&&& find MemAvailable " + tempArray[1]);
                    mKb = Integer.valueOf(tempArray[MemFreeIndex]);
                }
                br.close();
            } catch (IOException e) {
            }
        }
        return mKb / 1024;
    }

    /**
     * Returns the used share of memory, not the free amount: (total - avail) / total. With 4 GB
     * total and 1 GB available the result is 0.75. totalMem exists only from API 16, hence the
     * suppression. If totalMem were 0, float division would yield NaN rather than throw.
     */
    @SuppressLint("NewApi")
    public static float getAvailMemory2(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(outInfo);
        float avaiMem = ((float) (outInfo.totalMem - outInfo.availMem)) / ((float) outInfo.totalMem);
        return avaiMem;
    }

    /**
     * Converts bytes to MB with two integer divisions, each truncating. For example, 1,610,612,735
     * bytes gives 1,535 MB.
     */
    public static long getAvailMemory3(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(outInfo);
        return outInfo.availMem / 1024 / 1024;
    }

    /**
     * Gives the same MB value as getAvailMemory3 using one divisor. 1024 * 1024 is the int
     * 1,048,576, which fits an int. Dividing the long availMem by it yields a long.
     */
    private static long getAvailMemory4(Context context) {

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(outInfo);
        return outInfo.availMem / (1024 * 1024);
    }

    /**
     * Truncates d toward zero, then formats it. Values of 1000 and above keep no decimals, values
     * of 100 and above keep one, and smaller values keep the caller's count. For example, d =
     * 123.456 with decimal 2 becomes 123.4 and prints "123.4".
     */
    private static String getFloatValue(double d, int decimal) {
        BigDecimal mBigDecimal = null;
        if (d >= 1000.00) {
            decimal = 0;
        } else if (d >= 100.00) {
            decimal = 1;
        }
        mBigDecimal = new BigDecimal(d);
        try {
            // A decimal of zero or less truncates to a whole number. The truncated value goes back
            // into d as a float, so it loses double precision before formatting.
            if (decimal <= 0) {
                d = mBigDecimal.setScale(0, BigDecimal.ROUND_DOWN).floatValue();
            } else {
                d = mBigDecimal.setScale(decimal, BigDecimal.ROUND_DOWN).floatValue();
            }
        } catch (ArithmeticException ex) {
            // On this path d keeps its value from before truncation, and formatting still goes
            // ahead.
            Log.w("Unit.getFloatValue", ex.getMessage());
        }

        String format = "";
        if (decimal > 0) {
            for (int i = 0; i < decimal; i++) {
                format += "#";
            }
        }

        // The fixed pattern shows at most two fraction digits and no grouping separator, and drops
        // trailing zeros. So 5.0 prints "5" and 1000 prints "1000".
        DecimalFormat decFormat = new DecimalFormat("###.##");
        return decFormat.format(d);
    }

    /**
     * Returns packages that appear in both default lists, types 1 and 3, and also have a running
     * service or process. List entries are compared as stored; the "_0" suffix is dropped for the
     * running check and in the result.
     */
    public static List<String> getHideAndOffProName(Context context) {
        List<String> needHideAndOffList = new ArrayList<>();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The map holds packages with a running service plus every package listed in a running
        // process, as merged by getRunningService.
        Map<String, Integer> serviceProcess = CT_Utils.getRunningService(context, am);//获取所有运行的服务
        HashSet<String> hideList = CT_GetInstalledPackageList.getDefaultDataFormAssetOrNet(context, 1);
        HashSet<String> offList = CT_GetInstalledPackageList.getDefaultDataFormAssetOrNet(context, 3);
        // If either default list is empty, the result is an empty list.
        if (C_C_Util.listIsNotEmpty(hideList) && C_C_Util.listIsNotEmpty(offList)) {
            Set<String> hideKeys = hideList;
            for (String s : hideKeys) {
                // The "_0" suffix is two characters long, so "com.example.app_0" becomes
                // "com.example.app". Entries without the suffix pass through unchanged.
                String p = s.endsWith("_" + 0) ? s.substring(0, s.length() - 2) : s;
                if (offList.contains(s) && serviceProcess.containsKey(p)) {
                    needHideAndOffList.add(p);
                }
            }
        }
        return needHideAndOffList;
    }

    /**
     * Returns two comma-joined strings. Index 0 lists installed packages that are running and not
     * kept. Index 1 lists every installed package visited, running or not. A package is kept when
     * its name plus "_0" is in the keep list. That list combines the configured white list, the
     * reloadButtons result and needAutoList, and the last two get the suffix added here. When
     * getNoSkipQQ is false, four hard-coded packages are left out of both strings.
     */
    public static String[] getKillPkgName(Context context, List<String> needAutoList, int reloadType, boolean needResetLebal) {

        String pkgName;
        String trPkgName;
        String pkg;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        Map<String, Integer> serviceProcess = CT_Utils.getRunningService(context, am);//获取所有运行的服务
        // A false value turns on the skip of the four hard-coded package names in the loop below.
        // A true value lets those packages be handled like any other.
        boolean noSkipQQ = CT_ConfigUtils.getInstance(context).getNoSkipQQ();
        List<PackageInfo> pkgList = CT_GetInstalledPackageList.getInstance(context).getInstalledPackages();
        //get WhitePkgName
        String whitePkgNameStr = CT_ConfigUtils.getInstance(context).getWhitePkgName();
        List<String> whitePkgNamelist = null;
        if (!TextUtils.isEmpty(whitePkgNameStr)) {
            List<String> pkgs;
            // The configured string is split on commas with no trimming, so entries must carry no
            // spaces. Configured entries must already end in "_0", because that is the only form
            // the check below looks for.
            if (whitePkgNameStr.contains(",")) {
                pkgs = Arrays.asList(whitePkgNameStr.split(","));
            } else {
                pkgs = new ArrayList<>();
                pkgs.add(whitePkgNameStr);
            }
            // Arrays.asList returns a fixed-size list, so it is copied into an ArrayList. Without
            // the copy, the add calls below would throw UnsupportedOperationException.
            whitePkgNamelist = new ArrayList<>(pkgs);
        } else {
            whitePkgNamelist = new ArrayList<>();
        }
        //get RecentlyUnused
        List<String> recentlyUnusedlist = CT_ConfigUtils.getInstance(context).reloadButtons(reloadType, needResetLebal);
        if (recentlyUnusedlist != null && recentlyUnusedlist.size() > 0) {
            for (String p : recentlyUnusedlist) {
                // Reassigning the loop variable changes only the local copy. recentlyUnusedlist
                // itself is left unchanged; only the suffixed form goes into the keep list.
                p = p + "_" + 0;
                whitePkgNamelist.add(p);
            }
        }
        //get NoUse recentlyInstalledlist
        if (needAutoList != null && needAutoList.size() > 0) {
            for (String p : needAutoList) {
                p = p + "_" + 0;
                whitePkgNamelist.add(p);
            }
        }

        int pSize = pkgList.size();
        pkgName = "";
        trPkgName = "";
        // Both output strings follow the order of the installed-package cache.
        for (int i = 0; i < pSize; i++) {//通讯软件检测
            pkg = pkgList.get(i).packageName;
            if (!noSkipQQ && ("com.tencent.tim".equals(pkg) || "com.tencent.mobileqq".equals(pkg) || "com.tencent.mm".equals(pkg) || "com.tencen1.mm".equals(pkg))) {
                continue;
            }
            // For example, a running "com.example.a" with keep entry "com.example.a_0" is left out
            // of index 0 but still appears in index 1. A package that is not running never enters
            // index 0.
            if (serviceProcess.containsKey(pkg) && (!whitePkgNamelist.contains(pkg + "_" + 0))) {
                if (TextUtils.isEmpty(pkgName)) {
                    pkgName = pkg;
                } else {
                    pkgName = pkgName + "," + pkg;
                }
            }
            // This string collects every visited package regardless of running state. The kill
            // methods pass it on as the clearCache list.
            if (TextUtils.isEmpty(trPkgName)) {
                trPkgName = pkg;
            } else {
                trPkgName = trPkgName + "," + pkg;
            }
        }
        CT_Log.logII("getKillPkgName pkgName=" + pkgName + ", noSkipQQ = " + noSkipQQ);
        CT_Log.logII("getKillPkgName trPkgName=" + trPkgName);
        String[] array = new String[2];
        array[0] = pkgName;
        array[1] = trPkgName;
        return array;
    }

    /**
     * Matches getKillPkgName in its output and filtering. Only the way recently used packages join
     * the keep list differs. If the top component belongs to a home app, no such packages are
     * added. Otherwise this app's own package is added when needCleanLive is true, or the
     * reloadButtons result when it is false.
     */
    public static String[] getKillPkgNameForScreenOn(Context context, List<String> needAutoList, ComponentName componentName, int reloadType, boolean needResetLebal, boolean needCleanLive) {

        String pkgName;
        String trPkgName;
        String pkg;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        Map<String, Integer> serviceProcess = CT_Utils.getRunningService(context, am);//获取所有运行的服务
        boolean noSkipQQ = CT_ConfigUtils.getInstance(context).getNoSkipQQ();
        List<PackageInfo> pkgList = CT_GetInstalledPackageList.getInstance(context).getInstalledPackages();
        //get WhitePkgName
        String whitePkgNameStr = CT_ConfigUtils.getInstance(context).getWhitePkgName();
        List<String> whitePkgNamelist = null;
        if (!TextUtils.isEmpty(whitePkgNameStr)) {
            List<String> pkgs;
            if (whitePkgNameStr.contains(",")) {
                pkgs = Arrays.asList(whitePkgNameStr.split(","));
            } else {
                pkgs = new ArrayList<>();
                pkgs.add(whitePkgNameStr);
            }
            whitePkgNamelist = new ArrayList<>(pkgs);
        } else {
            whitePkgNamelist = new ArrayList<>();
        }
        //get RecentlyUnused
        List<String> recentlyUnusedlist = new ArrayList<>();
        boolean isHomeApp = false;
        if (componentName != null) {
            // A null componentName leaves isHomeApp false, so a missing top component is handled
            // like a non-home app.
            isHomeApp = CT_GetInstalledPackageList.getInstance(context).topAppIsHomeApp(componentName.getPackageName());
        }
        CT_Log.logII("getKillPkgNameForScreenOn isHomeApp : " + isHomeApp + " [" + componentName + "]");
        if (!isHomeApp) {
            if (needCleanLive) {
                // With needCleanLive, reloadButtons is not called at all. Only this app's own
                // package is kept from being stopped.
                recentlyUnusedlist.add(context.getPackageName());
            } else {
                recentlyUnusedlist = CT_ConfigUtils.getInstance(context).reloadButtons(reloadType, needResetLebal);
            }
        }
        // reloadButtons may hand back null. This check covers that, and an empty list adds
        // nothing.
        if (recentlyUnusedlist != null && recentlyUnusedlist.size() > 0) {
            // As in getKillPkgName, these names get the "_0" suffix that the check below looks
            // for.
            for (String p : recentlyUnusedlist) {
                whitePkgNamelist.add(p + "_" + 0);
            }
        }
        //get NoUse recentlyInstalledlist
        if (needAutoList != null && needAutoList.size() > 0) {
            for (String p : needAutoList) {
                whitePkgNamelist.add(p + "_" + 0);
            }
        }

        int pSize = pkgList.size();
        pkgName = "";
        trPkgName = "";
        for (int i = 0; i < pSize; i++) {//通讯软件检测
            pkg = pkgList.get(i).packageName;
            // The same four hard-coded packages are skipped here as in getKillPkgName, under the
            // same getNoSkipQQ setting.
            if (!noSkipQQ && ("com.tencent.tim".equals(pkg) || "com.tencent.mobileqq".equals(pkg) || "com.tencent.mm".equals(pkg) || "com.tencen1.mm".equals(pkg))) {
                continue;
            }
            if (serviceProcess.containsKey(pkg) && (!whitePkgNamelist.contains(pkg + "_" + 0))) {
                if (TextUtils.isEmpty(pkgName)) {
                    pkgName = pkg;
                } else {
                    pkgName = pkgName + "," + pkg;
                }
            }
            if (TextUtils.isEmpty(trPkgName)) {
                trPkgName = pkg;
            } else {
                trPkgName = trPkgName + "," + pkg;
            }
        }
        // These log lines carry the getKillPkgName tag, so output from both methods looks alike in
        // the logs.
        CT_Log.logII("getKillPkgName pkgName=" + pkgName + ", noSkipQQ = " + noSkipQQ);
        CT_Log.logII("getKillPkgName trPkgName=" + trPkgName);
        String[] array = new String[2];
        array[0] = pkgName;
        array[1] = trPkgName;
        return array;
    }

    /**
     * Returns a new list of the caller's entries that are running and not hidden by default list
     * type 1. Entries are changed in place: memory size, state and hint are set on them. The order
     * is ordinary entries (state 1) first, then white-listed ones, then recently used ones (both
     * state 0), each group sorted by memory, largest first.
     */
    public static List<CT_AppInfo> getKillProName(Context context, List<CT_AppInfo> packageInfos) {

        String pn;

        List<CT_AppInfo> temp = new ArrayList<CT_AppInfo>();
        List<CT_AppInfo> sortCT_AppInfoList = null;
        // Locking the passed list keeps callers that lock the same list from changing it during
        // the loop. Code that reads or writes it without this lock is not held back.
        synchronized (packageInfos) { // 获取手机上安装的app

            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            String whitePkgName = CT_ConfigUtils.getInstance(context).getWhitePkgName();
            List<CT_AppInfo> inWhitePkgNamelist = new ArrayList<CT_AppInfo>();
            List<CT_AppInfo> recentlyList = new ArrayList<CT_AppInfo>();
            Map<String, Integer> serviceProcess = CT_Utils.getRunningService(context, am);//获取所有运行的服务

            List<String> whitePkgNamelist = null;
            if (!TextUtils.isEmpty(whitePkgName)) {
                List<String> pkgs;
                if (whitePkgName.contains(",")) {
                    pkgs = Arrays.asList(whitePkgName.split(","));
                } else {
                    pkgs = new ArrayList<String>();
                    pkgs.add(whitePkgName);
                }
                whitePkgNamelist = new ArrayList<String>(pkgs);
            } else {
                whitePkgNamelist = new ArrayList<String>();
            }
            // The configured count is parsed with Integer.parseInt, and a non-numeric value throws
            // NumberFormatException out of the method. The value is handed to reloadButtons as its
            // first argument.
            String recentlyCount = CT_ConfigUtils.getInstance(context).getValue("persist.sys.ct_top_num", "1");
            List<String> recentlyUnusedlist = CT_ConfigUtils.getInstance(context).reloadButtons(Integer.parseInt(recentlyCount), false);
            HashSet<String> default_hide = CT_GetInstalledPackageList.getDefaultDataFormAssetOrNet(context, 1);

            int size = packageInfos.size();
            for (int i = 0; i < size; i++) {
                pn = packageInfos.get(i).getmPkgName();

                if (!serviceProcess.containsKey(pn)) {
                    continue;
                } else if (default_hide.contains(pn)) {
                    continue;
                }
                // Unboxing is safe because containsKey passed above. The pid is the last one
                // stored for that package in getRunningService.
                int pid = serviceProcess.get(pn);
                // Sets the entry's memory to the total PSS of that pid. sortList orders each group
                // by this value.
                isRunning(context, packageInfos.get(i), pid, am);
                // The white list is checked before the recent list, so a package in both gets the
                // white-list hint and group.
                if (whitePkgNamelist.contains(pn)) {
                    packageInfos.get(i).setmProState(0);
                    packageInfos.get(i).setmAppHint(context.getResources().getString(R.string.ct_white_list_app));
                    inWhitePkgNamelist.add(packageInfos.get(i));
                } else if (recentlyUnusedlist.contains(pn)) {
                    packageInfos.get(i).setmProState(0);
                    packageInfos.get(i).setmAppHint(context.getResources().getString(R.string.ct_recently));
                    recentlyList.add(packageInfos.get(i));
                } else {
                    packageInfos.get(i).setmProState(1);
                    packageInfos.get(i).setmAppHint(null);
                    temp.add(packageInfos.get(i));
                }
            }
            sortList(inWhitePkgNamelist);
            sortList(recentlyList);

            sortList(temp);
            // The ordinary list becomes the result, and the other groups are appended in turn. For
            // example, temp [C 300, D 100], white [A 500] and recent [B 200] give [C, D, A, B].
            sortCT_AppInfoList = temp;
            sortCT_AppInfoList.addAll(inWhitePkgNamelist);
            sortCT_AppInfoList.addAll(recentlyList);
        }
        return sortCT_AppInfoList;
    }

    /**
     * Returns true only when the feature is not switched off ("0") and the available share of
     * total memory is below the threshold. For example, 600 MB free of 4000 MB gives 15, which is
     * below the default 20, so the result is true.
     */
    public static boolean getLowMemoryKill(Context context) {

        boolean on = CT_ConfigUtils.getInstance(context).getlowmemOnOff().equals("0");
        if (on) {
            return false;
        }
        boolean lowmemory = false;
        long avail = getAvailMemory(context);
        long total = getTotalMemory();
        // getTotalMemory returns 0 when /proc/meminfo cannot be read. Returning here avoids a
        // division by zero below.
        if (total == 0) {
            return false;
        }
        // Long arithmetic, then truncation: 799 MB of 4000 MB gives 19, not 20.
        int percent = (int) (100 * avail / total);
        int lowpercent = 20;
        try {
            // If reading the setting throws, the threshold stays at 20.
            lowpercent = CT_ConfigUtils.getInstance(context).getlowmemDef();
        } catch (Exception e) {
            e.printStackTrace();
        }

        SC_Log.logII("TimeChangeReceiver getLowMemoryKill percent " + percent + " ,lowpercent " + lowpercent + ",availmemory " + avail + ", totalmemory " + total);

        if (percent < lowpercent) {
            lowmemory = true;
        }
        return lowmemory;
    }

    /**
     * Despite the name, returns every receiver, provider and service of one package whose state is
     * anything but DISABLED, in that order. If the package is not found, it returns the immutable
     * empty list, so callers must not add to the result.
     */
    private static List<ComponentName> getPackageReceiver(PackageManager pm, String pkg) {
        List<ComponentName> receiversClassList = new ArrayList<>();
        ComponentName cname = null;
        PackageInfo appsInfo = null;
        try {
            appsInfo = pm.getPackageInfo(pkg, PackageManager.GET_RECEIVERS | PackageManager.GET_PROVIDERS
                    | PackageManager.GET_SERVICES);
        } catch (PackageManager.NameNotFoundException e) {
        }
        if (null == appsInfo) {
            return Collections.emptyList();
        }

        ActivityInfo[] reInfos = appsInfo.receivers;
        if (null != reInfos && (reInfos.length > 0)) {

            for (ActivityInfo ai : reInfos) {
                cname = new ComponentName(ai.packageName, ai.name);
                // Any state other than DISABLED counts, including DEFAULT, DISABLED_USER and
                // DISABLED_UNTIL_USED.
                if (pm.getComponentEnabledSetting(cname) != PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                    SC_Log.logE("super_kill getPackageReceiver receivers:" + cname.flattenToShortString());
                    receiversClassList.add(cname);
                }
            }
        }
        ProviderInfo[] proInfos = appsInfo.providers;
        if (null != proInfos && (proInfos.length > 0)) {
            for (ProviderInfo pi : proInfos) {
                if (pi != null) {
                    cname = new ComponentName(pi.packageName, pi.name);
                    if (pm.getComponentEnabledSetting(cname) != PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                        SC_Log.logE("super_kill getPackageReceiver providers:" + cname.flattenToShortString());
                        receiversClassList.add(cname);
                    }
                }
            }
        }

        ServiceInfo[] serInfos = appsInfo.services;
        if (null != serInfos && (serInfos.length > 0)) {
            for (ServiceInfo si : serInfos) {
                if (si != null) {
                    cname = new ComponentName(si.packageName, si.name);
                    if (pm.getComponentEnabledSetting(cname) != PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                        SC_Log.logE("super_kill getPackageReceiver services:" + cname.flattenToShortString());
                        receiversClassList.add(cname);
                    }
                }
            }
        }
        return receiversClassList;
    }

    /**
     * Maps a percentage band to a range of numbers and returns a random value within it. Ranges
     * outside 50 to 100 keep 10 to 40. For example, range 75 gives min 22 and max 27, a width of
     * 6. nextInt(27) yields 0 to 26, the modulo reduces that to 0 to 5, and adding 22 gives 22 to
     * 27.
     */
    public static int getRandom(int range) {
        int min = 10;
        int max = 40;
        if (50 <= range && range <= 59) {
            min = 10;
            max = 15;
        } else if (60 <= range && range <= 69) {
            min = 16;
            max = 21;
        } else if (70 <= range && range <= 79) {
            min = 22;
            max = 27;
        } else if (80 <= range && range <= 89) {
            min = 28;
            max = 33;
        } else if (90 <= range && range <= 100) {
            min = 34;
            max = 40;
        }
        Random random = new Random();
        int temp = max - min + 1;
        temp = random.nextInt(max) % temp + min;
        return temp;
    }

    /**
     * Maps package name to pid for the first 100 running services, then calls isRunningProces to
     * add every package of every running process. Later puts replace earlier ones, so a process
     * pid replaces a service pid for the same package. Process entries are added only when the
     * service list is not null.
     */
    private static Map<String, Integer> getRunningService(Context c, ActivityManager am) {
        Map<String, Integer> maSet = new HashMap<String, Integer>();
        List<ActivityManager.RunningServiceInfo> set = am.getRunningServices(100);
        String pkgName;
        if (set != null) {
            Iterator<ActivityManager.RunningServiceInfo> iterator = set.iterator();

            while (iterator.hasNext()) {
                ActivityManager.RunningServiceInfo appService = iterator.next();
                int pid = appService.pid;
                appService.clientCount = 0;
                pkgName = appService.service.getPackageName();
                // A package with several running services keeps the pid of the last one in the
                // list.
                maSet.put(pkgName, pid);
            }
            isRunningProces(c, maSet, am);
        }
        return maSet;
    }

    /**
     * Returns total memory in MB from the first line of /proc/meminfo, which reports kB. For
     * example, "MemTotal: 3884512 kB" gives 3793. On IOException the result is 0, which
     * getLowMemoryKill treats as unknown.
     */
    public static long getTotalMemory() {// 获取android总内存大小

        long mTotal;
        // /proc/meminfo读出的内核信息进行解释
        String path = "/proc/meminfo";
        BufferedReader br = null;
        try {
            FileReader fr = new FileReader(path);
            br = new BufferedReader(fr, 8192);
            String arrayOfString = br.readLine();
            //total Memory
            mTotal = Integer.valueOf(arrayOfString.split("\\s+")[1]);
            br.close();
        } catch (IOException e) {
            mTotal = 0;
        }
        return mTotal / 1024;
    }

    /**
     * Returns 0 when the package is missing or the lookup fails, and logs the error.
     * killDefaultTaskListForScreenOn relies on that 0 staying below its version thresholds.
     */
    private static int getVersionCode(Context context, String pkgName) {
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(pkgName, 0).versionCode;
        } catch (Exception e) {
            SC_Log.logE(e.toString());
        }
        return versionCode;
    }

    /**
     * Returns true when any service of the package requires BIND_INPUT_METHOD, the permission an
     * input method service declares. It returns false for packages without services and for
     * lookups that throw.
     */
    public static boolean isInputMethodApp(Context context, String pkg) {

        boolean result = false;
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo packageinfo = pm.getPackageInfo(pkg, PackageManager.GET_SERVICES);
            ServiceInfo[] serviceInfoArray = packageinfo.services;
            if (serviceInfoArray != null) {
                for (int i = 0; i < serviceInfoArray.length; i++) {
                    if (serviceInfoArray[i].permission != null &&
                            serviceInfoArray[i].permission.equals("android.permission.BIND_INPUT_METHOD")) {
                        result = true;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static void isRunning(Context context, CT_AppInfo packageInfo, int pid, ActivityManager mActivityManager) {

        // Only one pid is queried, so the result array has one element. getTotalPss reports kB,
        // and that value is stored as the entry's memory size.
        Debug.MemoryInfo[] memInfo = mActivityManager.getProcessMemoryInfo(new int[]{pid});
        packageInfo.setmMemSpace(memInfo[0].getTotalPss());
    }

    /**
     * Puts every package hosted by each running process into the map with that process's pid,
     * replacing any earlier value. Packages that share one process all get the same pid.
     */
    public static void isRunningProces(Context context, Map<String, Integer> map, ActivityManager activityManager) {
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager
                .getRunningAppProcesses();
        if (runningAppProcesses != null) {
            Iterator<ActivityManager.RunningAppProcessInfo> iterator = runningAppProcesses
                    .iterator();
            while (iterator.hasNext()) {
                ActivityManager.RunningAppProcessInfo appService = iterator.next();
                int pid = appService.pid;

                String[] pkgNames = appService.pkgList;

                for (int i = 0; i < pkgNames.length; i++) {

                    map.put(pkgNames[i], pid);
                }
            }
        }
    }

    public static void killDefaultTaskList(Context context, List<String> needAutoList, boolean isAutoCleanTask,
                                           boolean needShowToast, boolean needCleanLive) {
        // Passes needCleanCache as false, so no cache clearing is requested.
        killDefaultTaskList(context, needAutoList, isAutoCleanTask, needShowToast, false, needCleanLive);
    }

    /**
     * Builds the lists with getKillPkgName, passing reloadType 1 and needCleanLive as its
     * needResetLebal argument. isAutoCleanTask picks between calling CT_ClearTaskCilentUtil
     * directly and starting a service in the settings package. Only the intent path shows the done
     * toast, and only when nothing is to be stopped.
     */
    public static void killDefaultTaskList(Context context, List<String> needAutoList,
                                           boolean isAutoCleanTask, boolean needShowToast,
                                           boolean needCleanCache, boolean needCleanLive) {

        String[] propkgName = getKillPkgName(context, needAutoList, 1, needCleanLive);
        String pkgName = propkgName[0];
        String trPkgName = propkgName[1];
        // On this path an empty list sends nothing and shows no toast. The cache list is cleared
        // only when needCleanCache is set.
        if (isAutoCleanTask) {
            if (!TextUtils.isEmpty(pkgName)) {
                CT_ClearTaskCilentUtil.getInstance(context).clearMemory(context, pkgName, needShowToast);
            }
            if (needCleanCache) {
                CT_ClearTaskCilentUtil.getInstance(context).clearCache(context, trPkgName, needShowToast);
            }
        } else {
            Intent intent = new Intent("com.security.callbackfunction.ISecurityInterface");
            if (!TextUtils.isEmpty(pkgName)) {
                intent.putExtra("clearMemory", pkgName);
            } else if (needShowToast) {
                C_Toast.show(context, context.getString(R.string.ct_cleantask_is_ok), false, 1);
            }
            if (needCleanCache) {
                intent.putExtra("clearCache", trPkgName);
            }
            intent.putExtra("needShowToast", needShowToast);
            // A service intent with no package or component is implicit, and the platform rejects
            // implicit service starts from API 21. Naming the package is what makes startService
            // accept it.
            intent.setPackage("com.android.settings");
            // The service starts only when there is something to stop or cache clearing was asked
            // for. Any exception from startService is dropped, so a missing target service fails
            // without notice.
            if (!TextUtils.isEmpty(pkgName) || needCleanCache) {
                try {
                    context.startService(intent);
                } catch (Exception e) {
                }
            }
        }
        SC_Log.logII("killDefaultTaskList isAutoCleanTask = " + isAutoCleanTask + ",needShowToast = " + needShowToast + ",propkgName = " + pkgName + ",needCleanCache = " + needCleanCache);
    }

    /**
     * Sends a list the caller has already built, with no filtering here. An empty list starts
     * nothing and shows no toast.
     */
    public static void killDefaultTaskListForRecents(Context context, String propkgName, boolean needShowToast) {
        Intent intent = new Intent("com.security.callbackfunction.ISecurityInterface");
        if (!TextUtils.isEmpty(propkgName)) {
            intent.putExtra("clearMemory", propkgName);
        }
        intent.putExtra("needShowToast", needShowToast);
        intent.setPackage("com.android.settings");
        if (!TextUtils.isEmpty(propkgName)) {
            try {
                context.startService(intent);
            } catch (Exception e) {
            }
        }
        SC_Log.logII("killDefaultTaskListForRecents  needShowToast = " + needShowToast + ",proPkgName = " + propkgName);
    }

    /**
     * Stops the packages in the comma-joined pkgName that the caller supplies. It returns early
     * unless the first hard-coded package is disabled. It also returns if either of the other two
     * is enabled at or above its version threshold. It then disables cn.jpush components and
     * SyncAdapter services. If FORCE_STOP_PACKAGES is granted, it force-stops each package
     * reflectively and kills its uid. Otherwise, or if the reflection lookup fails, it falls back
     * to the clear-task client or the settings intent.
     */
    public static void killDefaultTaskListForScreenOn(String pkgName, Context context, List<String> needAutoList,
                                                      boolean isAutoCleanTask, boolean needShowToast, boolean needCleanCache) {
        PackageManager pm = context.getPackageManager();
        // Starting as true, and resetting to true on error, means a lookup that throws counts as
        // disabled. getApplicationEnabledSetting throws IllegalArgumentException for a package
        // that is not installed, so an absent package never blocks the run.
        boolean bCloudLauncherDisabled = true,
                bDdulDisabled = true,
                bTallalixFreemeliteOdmDisbled = true;
        try {
            bCloudLauncherDisabled = (PackageManager.COMPONENT_ENABLED_STATE_DISABLED ==
                                pm.getApplicationEnabledSetting("com.tallalix.cloud.launcher"))
                                ? true : false;
        } catch (Exception e) {
            bCloudLauncherDisabled = true;
        }
        // Any state other than DISABLED, including DEFAULT, ends the method here with nothing
        // done.
        if (!bCloudLauncherDisabled) {
            return;
        }
        int versionCode = CT_Utils.getVersionCode(context, "com.DDU.launcher");
        try {
            bDdulDisabled = (PackageManager.COMPONENT_ENABLED_STATE_DISABLED ==
                                pm.getApplicationEnabledSetting("com.DDU.launcher"))
                                ? true : false;
        } catch (Exception e) {
            bDdulDisabled = true;
        }
        // Both conditions must hold to stop here. For example, an enabled install at versionCode
        // 999 lets the run continue, and so does a missing package with versionCode 0.
        if (versionCode >= 1000 && !bDdulDisabled) {
            return;
        }
        versionCode = CT_Utils.getVersionCode(context, "com.tallalix.freemelite.odm");
        try {
            bTallalixFreemeliteOdmDisbled = (PackageManager.COMPONENT_ENABLED_STATE_DISABLED ==
                                       pm.getApplicationEnabledSetting("com.tallalix.freemelite.odm"))
                                       ? true : false;
        } catch (Exception e) {
            bTallalixFreemeliteOdmDisbled = true;
        }
        if (versionCode >= 40018 && !bTallalixFreemeliteOdmDisbled) {
            return;
        }
        SC_Log.logSkip("killDefaultTaskListForScreenOn needKillList:" + pkgName);
        // An empty list returns before any component is disabled.
        if (TextUtils.isEmpty(pkgName)) {
            return;
        }
        // Runs on every call with a non-empty list, against all installed packages, not only those
        // listed in pkgName.
        doDisableJpushComponent(pm);
        boolean runKillIsOk = false;
        // checkSelfPermission needs API 23. Only a holder of this permission takes the reflective
        // path.
        if (PackageManager.PERMISSION_GRANTED == context.checkSelfPermission("android.permission.FORCE_STOP_PACKAGES")) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager != null) {
                try {//forceStopPackage
                    // Both methods are looked up before any package is handled. If either lookup
                    // fails, control jumps to the outer catch, runKillIsOk stays false, and the
                    // fallback below runs.
                    Method forceStopMethod = activityManager.getClass().getMethod("forceStopPackage", String.class);
                    forceStopMethod.setAccessible(true);
                    Method killMethod = activityManager.getClass().getMethod("killUid", int.class, String.class);
                    killMethod.setAccessible(true);
                    for (String pkg : pkgName.split(",")) {
                        if (!TextUtils.isEmpty(pkg)) {
                            try {
                                forceStopMethod.invoke(activityManager, pkg);
                                // killUid needs the uid, which is read from the package's
                                // ApplicationInfo after the force-stop call.
                                ApplicationInfo packageInfo = pm.getApplicationInfo(pkg, 0);
                                SC_Log.logD("super_kill forceStop...pkg:" + pkg + ",packageInfo.uid:" + packageInfo.uid);
                                // killUid after forceStopPackage
                                killMethod.invoke(activityManager, packageInfo.uid, "This app is very danger.");
                                SC_Log.logD("super_kill killUid...pkg:"+pkg);
                            } catch (Exception e) {
                                // A failure on one name, such as a package that is not installed,
                                // only logs, and the loop continues with the next name.
                                SC_Log.logE("super_kill ...err:"+pkg+",err:"+e);
                            }
                        }
                    }
                    // This is set once the loop ends, even if some packages failed. So the
                    // fallback runs only when the permission is missing or the reflection setup
                    // failed.
                    runKillIsOk = true;
                } catch (Exception e) {
                    SC_Log.logE("super_kill err:" + e);
                    e.printStackTrace();
                }
            }
        }
        if (!runKillIsOk) {
            try {
                // Matches the branches of killDefaultTaskList without cache clearing. pkgName is
                // known to be non-empty here, so the done toast is not reached.
                if (isAutoCleanTask) {
                    if (!TextUtils.isEmpty(pkgName)) {
                        CT_ClearTaskCilentUtil.getInstance(context).clearMemory(context, pkgName, needShowToast);
                    }
                } else {
                    Intent intent = new Intent("com.security.callbackfunction.ISecurityInterface");
                    if (!TextUtils.isEmpty(pkgName)) {
                        intent.putExtra("clearMemory", pkgName);
                    } else if (needShowToast) {
                        C_Toast.show(context, context.getString(R.string.ct_cleantask_is_ok), false, 1);
                    }
                    intent.putExtra("needShowToast", needShowToast);
                    intent.setPackage("com.android.settings");
                    if (!TextUtils.isEmpty(pkgName)) {
                        try {
                            context.startService(intent);
                        } catch (Exception e) {
                        }
                    }
                }
            } catch (Exception e) {
                SC_Log.logE("killDefaultTaskListForScreenOn err:" + e);
            }
        }
        SC_Log.logII("killDefaultTaskListForScreenOn isAutoCleanTask = " + isAutoCleanTask + ",needShowToast = " + needShowToast + ",needKillList = " + pkgName + ",runKillIsOk=" + runKillIsOk);
    }

    public static void killLowMemoryDefaultTaskList(Context context, List<String> needAutoList) {
        // Passes needCleanCache as false, so no cache list is attached to the intent.
        killLowMemoryDefaultTaskList(context, needAutoList, false);
    }

    public static void killLowMemoryDefaultTaskList(Context context, List<String> needAutoList, boolean needCleanCache) {

        // Always uses the settings intent with the toast off. Lists come from getKillPkgName with
        // reloadType 1 and needResetLebal true.
        String[] propkgName = getKillPkgName(context, needAutoList, 1, true);
        String pkgName = propkgName[0];
        String trPkgName = propkgName[1];
        Intent intent = new Intent("com.security.callbackfunction.ISecurityInterface");
        if (!TextUtils.isEmpty(pkgName)) {
            intent.putExtra("clearMemory", pkgName);
        }
        if (needCleanCache) {
            intent.putExtra("clearCache", trPkgName);
        }
        intent.putExtra("needShowToast", false);
        intent.setPackage("com.android.settings");
        // The service starts only when there are packages to stop or cache clearing was asked for.
        // Exceptions from startService are dropped.
        if (!TextUtils.isEmpty(pkgName) || needCleanCache) {
            try {
                context.startService(intent);
            } catch (Exception e) {
            }
        }
        SC_Log.logII("killLowMemoryDefaultTaskList isAutoCleanTask = " + true + " , needShowToast = " + false + ", propkgName = " + pkgName + ",needCleanCache = " + needCleanCache);
    }

    /**
     * Uses the same bands and draw as getRandom(int), then caps the result at memoryusage. For
     * example, range 95 gives the band 34 to 40. A draw of 37 with memoryusage 30 returns 30.
     */
    public static int getRandom(int range, int memoryusage) {
        int min = 10;
        int max = 40;
        if (50 <= range && range <= 59) {
            min = 10;
            max = 15;
        } else if (60 <= range && range <= 69) {
            min = 16;
            max = 21;
        } else if (70 <= range && range <= 79) {
            min = 22;
            max = 27;
        } else if (80 <= range && range <= 89) {
            min = 28;
            max = 33;
        } else if (90 <= range && range <= 100) {
            min = 34;
            max = 40;
        }
        Random random = new Random();
        int temp = max - min + 1;
        temp = random.nextInt(max) % temp + min;
        if (temp <= memoryusage) {
            return temp;
        } else {
            return memoryusage;
        }
    }

    /**
     * Returns one comma-joined string of running installed packages, read straight from
     * PackageManager rather than the cache. It applies no white list or recent list. It skips home
     * apps, systemui, the "android" package, the engineer-mode package and input method apps.
     */
    public static String getKillPkgName(Context context) {

        String pkgName;
        String pkg;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        Map<String, Integer> serviceProcess = CT_Utils.getRunningService(context, am);//获取所有运行的服务
        List<PackageInfo> pkgList = context.getPackageManager().getInstalledPackages(0);
        Set<String> allHome = loadAllHomeApp(context);
        int pSize = pkgList.size();
        pkgName = "";
        for (int i = 0; i < pSize; i++) {
            pkg = pkgList.get(i).packageName;
            if (allHome.contains(pkg) || "com.android.systemui".equals(pkg)
                    || "android".equals(pkg) || "com.mediatek.engineermode".equals(pkg)) {
                continue;
            }
            // isInputMethodApp calls getPackageInfo once for each installed package that reaches
            // this line, so the loop grows with the number of installed apps.
            if (CT_Utils.isInputMethodApp(context, pkg)) {
                continue;
            }
            if (serviceProcess.containsKey(pkg)) {
                if (TextUtils.isEmpty(pkgName)) {
                    pkgName = pkg;
                } else {
                    pkgName = pkgName + "," + pkg;
                }
            }
        }
        CT_Log.logII("getKillPkgName pkgName=" + pkgName);
        return pkgName;
    }

    /**
     * Collects the package of every activity that handles MAIN with category HOME. It returns an
     * empty set when none resolve, so no package is skipped as a home app.
     */
    private static Set<String> loadAllHomeApp(Context context) {

        Set<String> allApps = new HashSet<String>();
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.HOME");
        List<ResolveInfo> launches = null;
        PackageManager pm = context.getPackageManager();
        launches = pm.queryIntentActivities(intent, 0);
        if (launches != null && launches.size() > 0) {
            allApps.clear();
            for (ResolveInfo i : launches) {
                allApps.add(i.activityInfo.packageName);
            }
        }
        return allApps;
    }

    /**
     * Uses the one-argument getKillPkgName, so no keep list applies. It never clears cache. The
     * branches otherwise match killDefaultTaskList.
     */
    public static void shoutdownKillList(Context context, boolean isAutoCleanTask, boolean needShowToast) {

        String pkgName = getKillPkgName(context);
        if (isAutoCleanTask) {
            if (!TextUtils.isEmpty(pkgName)) {
                CT_ClearTaskCilentUtil.getInstance(context).clearMemory(context, pkgName, needShowToast);
            }
        } else {
            Intent intent = new Intent("com.security.callbackfunction.ISecurityInterface");
            if (!TextUtils.isEmpty(pkgName)) {
                intent.putExtra("clearMemory", pkgName);
            } else if (needShowToast) {
                C_Toast.show(context, context.getString(R.string.ct_cleantask_is_ok), false, 1);
            }
            intent.putExtra("needShowToast", needShowToast);
            intent.setPackage("com.android.settings");
            if (!TextUtils.isEmpty(pkgName)) {
                try {
                    context.startService(intent);
                } catch (Exception e) {
                }
            }
        }
        SC_Log.logII("shoutdownKillList isAutoCleanTask = " + isAutoCleanTask + ",needShowToast = " + needShowToast + ",pkgname = " + pkgName);
    }

    /**
     * Sorts in place by memory, largest first. Collections.sort is stable, so entries with equal
     * memory keep their earlier order.
     */
    private static void sortList(List<CT_AppInfo> inWhitePkgNamelist) {

        Collections.sort(inWhitePkgNamelist, new Comparator<CT_AppInfo>() {

            @Override
            public int compare(CT_AppInfo object1, CT_AppInfo object2) {

                if (object2.getmMemSpace() != object1.getmMemSpace()) {
                    return object2.getmMemSpace() - object1.getmMemSpace();
                }
                return 0;
            }
        });
    }

    /**
     * Uses the largest unit whose integer quotient is at least 1 and formats with two decimals.
     * For example, 1,572,864 gives "1.50MB" and 1023 gives "1023B". Negative sizes fail every test
     * and print as raw bytes. DecimalFormat follows the default locale, so the separator may be a
     * comma.
     */
    public static String transformShortType(long size, boolean havaLetter) {

        DecimalFormat dataformat = new DecimalFormat("0.00");
        String num = "";
        if (havaLetter) {
            if (size / (1024 * 1024 * 1024) >= 1)
                num = dataformat.format((float) size / (1024 * 1024 * 1024)) + "GB";
            else if (size / (1024 * 1024) >= 1)
                num = dataformat.format((float) size / (1024 * 1024)) + "MB";
            else if (size / (1024) >= 1)
                num = dataformat.format((float) size / (1024)) + "KB";
            else
                num = size + "B";
        } else {
            // Uses the same thresholds and two-decimal format without a unit suffix. Sizes below
            // 1024 print as a plain integer.
            if (size / (1024 * 1024 * 1024) >= 1)
                num = dataformat.format((float) size / (1024 * 1024 * 1024));
            else if (size / (1024 * 1024) >= 1)
                num = dataformat.format((float) size / (1024 * 1024));
            else if (size / (1024) >= 1)
                num = dataformat.format((float) size / (1024));
            else
                num += size;
        }
        return num;
    }

    /**
     * Counts how many times the magnitude divides by 1024 before dropping below 1024, then picks a
     * unit and formats the value with getFloatValue. Sizes below 1024 give "0K". For example,
     * 1,500,000 gives a count of 2, and 1,500,000 / 1,048,576 = 1.43 truncates to "1.4M". A
     * negative size is formatted as positive and gets a "-" prefix.
     */
    public static String transformShortType2(long size, boolean havaLetter) {

        int count = 0;
        boolean isNegative = size < 0;
        if (isNegative) {
            size = -size;
        }
        long tmpSize = size;
        while (tmpSize / 1024 > 0) {
            tmpSize = tmpSize / 1024;
            count++;
        }

        String num = null;
        switch (count) {
            case 0:
                num = "0" + "K";
                break;
            case 1:
                // Integer division here drops the byte remainder. For example, 1,000,000 bytes
                // gives 976, which prints "976K". From 1000 K upward, the value is shown in M
                // instead.
                if (size / 1024L < 1000) {
                    num = getFloatValue((double) (size / 1024L), 1) + "K";
                } else {
                    num = getFloatValue(size * 1.0 / (1024 * 1024), 1) + "M";
                }
                break;
            case 2:
                if (size * 1.0 / (1024 * 1024) < 1000) {
                    num = getFloatValue(size * 1.0 / (1024 * 1024), 1) + "M";
                } else {
                    num = getFloatValue(size * 1.0 / (1024 * 1024 * 1024), 1) + "G";
                }
                break;
            case 3:
                if (size * 1.0 / (1024 * 1024 * 1024) < 1000) {
                    num = getFloatValue(size * 1.0 / (1024 * 1024 * 1024), 2) + "G";
                } else {
                    // The long cast makes the product a long. 1024 to the fourth power is
                    // 1,099,511,627,776, which does not fit an int.
                    num = getFloatValue(size * 1.0 / (1024 * 1024 * 1024 * (long) (1024)), 1) + "T";
                }
                break;
            case 4:
                num = getFloatValue(size * 1.0 / (1024 * 1024 * 1024 * (long) (1024)), 2) + "T";
                break;
            default:
                break;
        }

        if (isNegative) {
            num = "-" + num;
        }
        return num;
    }

    /**
     * Returns only the unit label, using the same thresholds as transformShortType. size / 1024.00
     * is at least 1 exactly when size is at least 1024, so the double division picks the same unit
     * as integer division would.
     */
    public static String transformStringType(long size) {

        String type;
        if (size / (1024 * 1024 * 1024) >= 1)
            type = "GB";
        else if (size / (1024 * 1024) >= 1)
            type = "MB";
        else if (size / 1024.00 >= 1)
            type = "KB";
        else
            type = "B";
        return type;
    }
}
