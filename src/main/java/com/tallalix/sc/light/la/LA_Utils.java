/*
 * Decides which apps may start on boot or on a connectivity change, and applies that decision.
 * Server-supplied entries are split by state: state 1 packages form the white list and state 0
 * packages the black list. initBootCompleteConfig walks the BOOT_COMPLETED and CONNECTIVITY_ACTION
 * receivers of listed or non-system apps. It either edits the block map held by
 * LA_IFiltIntentUtilsV2, when that interface is supported, or enables and disables receivers
 * through the package manager on a background pool. The packages it blocks are sent as one
 * comma-separated list to a clear-memory service in com.android.settings. setDefaultAfterInstall
 * handles a single new package by telling a service whether to filter it.
 */
package com.tallalix.sc.light.la;

import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.service.wallpaper.WallpaperService;
import android.text.TextUtils;

import com.tallalix.sc.common.data.C_ServerResponse;
import com.tallalix.sc.common.logs.L_Log;
import com.tallalix.sc.common.utils.C_C_Util;
import com.tallalix.sc.common.utils.C_SC_Service_Communication;
import com.tallalix.sc.common.utils.C_Server_Config_Util;
import com.tallalix.sc.light.Light_Utils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LA_Utils {
    private static String dataFromDefaultConfig = "";
    /**
     * A cached pool starts threads on demand, so component changes submitted by
     * setComponentEnabledSetting_V3 run concurrently and in no guaranteed order.
     */
    private ExecutorService threadPool = Executors.newCachedThreadPool();

    public static LA_Utils getInstance() {
        return LA_UtilsHolder.la_Utils;
    }

    /**
     * Maps each state-0 package name to itself, so callers can test membership with containsKey.
     * The result is empty when the server list is null.
     */
    private Map<String, String> getAutoOffDataFromSpOrDefault(Context context) {
        Map<String, String> autoOffData = new HashMap<String, String>();

        //先加入远程数据
        List<C_ServerResponse.DataBean.AsBean> securityAutoNetSP = getAutoDataFromSpOrDefault(context);
        // 合并远程纠正列表 黑名单
        if (securityAutoNetSP != null) {
            for (C_ServerResponse.DataBean.AsBean data : securityAutoNetSP) {
                if (data.getState() == 0) {
                    autoOffData.put(data.getPkg(), data.getPkg());
                }
            }
        }
        return autoOffData;
    }

    /**
     * Runs through every receiver, and a package appears once per receiver it has. White-listed
     * packages are unblocked and black-listed ones are blocked and queued for memory clearing.
     * Only while "boot_completed_first_v2" is unset, every other package that is not a wallpaper
     * service is handled like a black-listed one. With V2, a package's first receiver adds it to
     * the map; a later receiver of the same package finds it there and takes the else branch, so
     * that package is also disabled through the package manager.
     */
    private void initBootCompletedList(Context context) {
        Map<String, String> mWhiteList = setWhiteListAuto(context);
        Map<String, String> mBlackList = setBlackListAuto(context);
        ArrayList<String> list = getAllwallpaperList(context);
        List<ResolveInfo> receivers = getAllBootListInit(context);
        LA_IFiltIntentUtilsV2 mIFiltIntentUtilsV2 = LA_IFiltIntentUtilsV2.getInstance();
        boolean isSupportV2 = mIFiltIntentUtilsV2.isSupportV2();

        String blackPackages = "";
        Map<String, String> mFilterForIPowerManagerV2 = null;
        if (isSupportV2) {
            LA_IFiltIntentUtilsV2.getInstance().intAllBlockActionForBCR(context);
            mFilterForIPowerManagerV2 = LA_IFiltIntentUtilsV2.getInstance().getFiltPkgsNewInterface(context);
            boolean first_check_sp = Light_Utils.getInstance().getShareBoolean(context, "first_check_sp");
            L_Log.logD("AS initBootCompletedList:" + first_check_sp + ",List:" + mFilterForIPowerManagerV2);
            // On the first run, when "first_check_sp" is false, the fetched map is replaced by an
            // empty one, so the map written back at the end holds only what this pass adds. Later
            // runs start from the existing map. A null map is also treated as empty.
            if (mFilterForIPowerManagerV2 == null || !first_check_sp) {
                mFilterForIPowerManagerV2 = new HashMap<>();
                if (!first_check_sp) {
                    Light_Utils.getInstance().setShareBoolean(context, "first_check_sp", true);
                }
            }
        }

        for (ResolveInfo mResolveInfo : receivers) {
            String curPkg = mResolveInfo.activityInfo.packageName;

            if (mWhiteList.containsKey(curPkg)) {
                // For a white-listed package, V2 only removes it from the map. Components are
                // enabled directly when V2 is off, or when the package was not in the map.
                if (isSupportV2 && mFilterForIPowerManagerV2.containsKey(curPkg)) {
                    mFilterForIPowerManagerV2.remove(curPkg);
                } else {
                    setComponentEnabledSetting_V3(context, curPkg,
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED);
                }

            } else if (mBlackList.containsKey(curPkg)) {
                if (isSupportV2 && !mFilterForIPowerManagerV2.containsKey(curPkg)) {
                    mFilterForIPowerManagerV2.put(curPkg, curPkg);
                } else {
                    setComponentEnabledSetting_V3(context, curPkg,
                            PackageManager.COMPONENT_ENABLED_STATE_DISABLED);
                }
                blackPackages = blackPackages + curPkg + ",";
            } else if (!Light_Utils.getInstance().getShareBoolean(context,
                    "boot_completed_first_v2")) {
                if (!list.contains(curPkg)) {
                    if (isSupportV2 && !mFilterForIPowerManagerV2.containsKey(curPkg)) {
                        mFilterForIPowerManagerV2.put(curPkg, curPkg);
                    } else {
                        setComponentEnabledSetting_V3(context, curPkg,
                                PackageManager.COMPONENT_ENABLED_STATE_DISABLED);
                    }
                    blackPackages = blackPackages + curPkg + ",";
                }
            }
        }

        // The map is written back once, after the loop, so all the edits made in this pass land
        // together.
        if (isSupportV2) {
            mIFiltIntentUtilsV2.resetBlackListForBCR(context, mFilterForIPowerManagerV2);
        }

        // The list ends with a comma. It is sent only when longer than 3 characters, after that
        // comma is removed: "a.b," (4 characters) becomes "a.b", while "ab," (3 characters) is not
        // sent at all.
        if (!TextUtils.isEmpty(blackPackages) && blackPackages.contains(",") && blackPackages.length() > 3) {
            blackPackages = blackPackages.substring(0, blackPackages.length() - 1);

            // Keeps the foreground app out of the memory clear. Only entries equal to it are replaced.
            String topPackage = C_C_Util.getTopActivityPackageName(context);
            if (!topPackage.isEmpty()) {
                String[] parts = blackPackages.split(",");
                for (int i = 0; i < parts.length; i++) {
                    if (parts[i].equals(topPackage)) {
                        parts[i] = "test.test.test.test";
                    }
                }
                blackPackages = TextUtils.join(",", parts);
            }

            Intent intentClearMemory = new Intent(
                    "com.security.callbackfunction.ISecurityInterface");
            intentClearMemory.putExtra("clearMemory", blackPackages);
            intentClearMemory.putExtra("needShowToast", false);
            // setPackage limits delivery of this service intent to the settings package.
            intentClearMemory.setPackage("com.android.settings");
            context.startService(intentClearMemory);
        }

        // The log reads the flag before it is set below, so it shows whether this pass was the
        // first one.
        L_Log.logD("Light_Auto LA_Utils-> initBootCompletedList init ="
                + Light_Utils.getInstance().getShareBoolean(context,
                "boot_completed_first_v2"));

        // Set only after a full pass, so the branch for unlisted packages runs only on a call that
        // reaches this line while the flag is still false.
        Light_Utils.getInstance().setShareBoolean(context,
                "boot_completed_first_v2", true);
    }

    /**
     * True when the package appears in the server list with any state. The list is fetched again
     * on every call, and getAllBootListInit makes one call per receiver.
     */
    private boolean isInDefultOrNetData(Context context, String packageName) {
        List<C_ServerResponse.DataBean.AsBean> securityAutoNetSP = getAutoDataFromSpOrDefault(context);

        if (C_C_Util.listIsNotEmpty(securityAutoNetSP)) {
            for (C_ServerResponse.DataBean.AsBean data : securityAutoNetSP) {
                if (packageName.equals(data.getPkg())) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * On KK systems it uses the public setComponentEnabledSetting. Otherwise it reaches the
     * package manager through ActivityThread by reflection and calls
     * setComponentEnabledSettingTYD. Reflection failures are logged and swallowed, so the
     * component keeps its previous state. DONT_KILL_APP keeps the app running while its component
     * changes.
     */
    private void setAppBootCompletedComponentName(Context context, String pkg, String className, int flag) {
        L_Log.logI("read to thread pool pkg = " + pkg + "is_KK_system = "
                + Light_Utils.is_KK_system);
        if (Light_Utils.is_KK_system) {
            context.getPackageManager().setComponentEnabledSetting(
                    new ComponentName(pkg, className), flag,
                    PackageManager.DONT_KILL_APP);
        } else {
            try {
                Class<?> mClazz;
                Object mObj;
                Class<?> mClazzPackageManager;
                Method mMethod;
                mClazz = Class.forName("android.app.ActivityThread");
                // getParamTypes supplies the parameter types looked up by name, so the call does
                // not depend on a signature written into this code. The receiver passed to invoke
                // is ignored for a static method.
                mMethod = mClazz.getMethod("getPackageManager", LA_Utils.getInstance().getParamTypes(mClazz, "getPackageManager"));
                mObj = mMethod.invoke(mClazz);
                mClazzPackageManager = mObj.getClass();
                mMethod = mClazzPackageManager.getMethod(
                        "setComponentEnabledSettingTYD",
                        getInstance()
                                .getParamTypes(mClazzPackageManager, "setComponentEnabledSettingTYD"));
                mMethod.invoke(mObj, pkg, className, flag, PackageManager.DONT_KILL_APP, 0);
            } catch (Exception e) {
                L_Log.logE("setAppBootCompletedComponentName err = "
                        + e.toString());
            }
        }
    }

    /**
     * Same source as setWhiteListAuto but keeps state 0. A package present with both states still
     * counts as white-listed in initBootCompletedList, because the white list is checked first.
     */
    private Map<String, String> setBlackListAuto(Context context) {
        Map<String, String> map = new HashMap<String, String>();

        //先加入远程数据
        List<C_ServerResponse.DataBean.AsBean> autoDataFromSpOrDefault = LA_Utils
                .getInstance().getAutoDataFromSpOrDefault(context);
        L_Log.logII(" setWhiteListAuto autoDataFromSpOrDefault="
                + (autoDataFromSpOrDefault != null ? autoDataFromSpOrDefault.size() : "null"));
        // 合并远程纠正列表 黑名单
        if (autoDataFromSpOrDefault != null) {
            for (C_ServerResponse.DataBean.AsBean data : autoDataFromSpOrDefault) {
                if (0 == data.getState()) {
                    map.put(data.getPkg(), data.getPkg());
                }
            }
        }

        L_Log.logI("LA_Utils setBlackListAuto " + map.size());
        return map;
    }

    private Map<String, String> setWhiteListAuto(Context context) {
        Map<String, String> map = new HashMap<String, String>();
        //先加入远程数据
        List<C_ServerResponse.DataBean.AsBean> autoDataFromSpOrDefault = LA_Utils
                .getInstance().getAutoDataFromSpOrDefault(context);
        L_Log.logII(" setWhiteListAuto autoDataFromSpOrDefault="
                + (autoDataFromSpOrDefault != null ? autoDataFromSpOrDefault.size() : "null"));
        // 合并远程纠正列表 白名单
        if (autoDataFromSpOrDefault != null) {
            for (C_ServerResponse.DataBean.AsBean data : autoDataFromSpOrDefault) {
                if (1 == data.getState()) {
                    map.put(data.getPkg(), data.getPkg());
                }
            }
        }

        L_Log.logI("LA_Utils setWhiteListAuto " + map.size());
        return map;
    }

    /**
     * Sends the package and its filter decision to the service through the intent built for code
     * 5201.
     */
    private void startSCService(Context context, String packageName, boolean isFilter) {
        Intent intent = C_SC_Service_Communication.getServiceIntent(5201);
        intent.putExtra("packageName", packageName);
        intent.putExtra("isFilter", isFilter);
        C_SC_Service_Communication.startServiceForIntent(context, intent);
    }

    /**
     * Both queries include disabled components, so receivers this class has already disabled are
     * still found and can be enabled again. The two results are concatenated, so one package can
     * appear many times.
     */
    public List<ResolveInfo> getAllBootCompletedComponentName(Context context) {
        PackageManager mPackageManager = context.getPackageManager();
        List<ResolveInfo> list = null;
        Intent bootIntent = new Intent();
        bootIntent.setAction(Intent.ACTION_BOOT_COMPLETED);
        list = mPackageManager.queryBroadcastReceivers(bootIntent,
                PackageManager.GET_DISABLED_COMPONENTS);

        Intent connectivityIntent = new Intent();
        connectivityIntent.setAction(ConnectivityManager.CONNECTIVITY_ACTION);

        list.addAll(mPackageManager.queryBroadcastReceivers(connectivityIntent,
                PackageManager.GET_DISABLED_COMPONENTS));
        return list;
    }

    /**
     * Keeps receivers whose package is either in the server list or a non-system installed app.
     * The "android" package and packages containing the fixed security package name are excluded.
     */
    public List<ResolveInfo> getAllBootListInit(Context context) {
        List<ResolveInfo> returnlist = new ArrayList<ResolveInfo>();
        List<ResolveInfo> list = new ArrayList<ResolveInfo>();

        HashSet<String> mInstallPkgs = getInstallPkg(context);
        list = getAllBootCompletedComponentName(context);
        for (ResolveInfo mResolveInfo : list) {
            String pkg = mResolveInfo.activityInfo.packageName;
            if (isInDefultOrNetData(context, pkg) || mInstallPkgs.contains(pkg)) {
                if (pkg.equals("android") || pkg.contains("com.obtezo.security")) {
                    continue;
                }

                returnlist.add(mResolveInfo);
            }
        }
        L_Log.logI("getAllBootListInit--> returnList = " + returnlist);
        return returnlist;
    }

    /**
     * Packages providing a wallpaper service; the first-run pass in initBootCompletedList never
     * blocks them.
     */
    public ArrayList<String> getAllwallpaperList(Context context) {
        PackageManager mPackageManager = context.getPackageManager();
        ArrayList<String> returnList = new ArrayList<String>();
        returnList.clear();
        Intent intent = new Intent();
        intent.setAction(WallpaperService.SERVICE_INTERFACE);
        List<ResolveInfo> list = null;
        list = mPackageManager.queryIntentServices(intent,
                PackageManager.GET_DISABLED_COMPONENTS);
        for (ResolveInfo info : list) {
            returnList.add(info.serviceInfo.packageName);
        }
        L_Log.logI("getAllwallpaperList--> returnList = " + returnList);
        return returnList;
    }

    /**
     * Collects one package's boot and connectivity receivers, including disabled ones. A receiver
     * that handles both actions is returned twice, so it is set twice. A null query result adds
     * nothing.
     */
    public List<ResolveInfo> getAppBootCompletedComponentName(Context context, String pkg) {
        ArrayList<ResolveInfo> returnlist = new ArrayList<ResolveInfo>();
        List<ResolveInfo> list = null;

        PackageManager mPackageManager = context.getPackageManager();

        Intent intent = new Intent();
        intent.setPackage(pkg);
        intent.setAction(Intent.ACTION_BOOT_COMPLETED);

        list = mPackageManager.queryBroadcastReceivers(intent,
                PackageManager.GET_DISABLED_COMPONENTS);

        if (null != list) {
            for (ResolveInfo info : list) {
                String infoPkg = info.activityInfo.packageName;
                if (pkg.equals(infoPkg)) {
                    returnlist.add(info);
                }
            }

            list.clear();
        }

        Intent intent2 = new Intent();
        intent2.setPackage(pkg);
        intent2.setAction(ConnectivityManager.CONNECTIVITY_ACTION);

        list = mPackageManager.queryBroadcastReceivers(intent2,
                PackageManager.GET_DISABLED_COMPONENTS);

        if (null != list) {
            for (ResolveInfo info : list) {
                String infoPkg = info.activityInfo.packageName;
                if (pkg.equals(infoPkg)) {
                    returnlist.add(info);
                }
            }

            list.clear();
        }

        return returnlist;
    }

    public List<C_ServerResponse.DataBean.AsBean> getAutoDataFromSpOrDefault(Context context) {
        return C_Server_Config_Util.getSecurityAutoNetSP(context);
    }

    /**
     * Returns null when the V2 interface is unsupported, and an empty set when it is supported but
     * reports no map. Otherwise it returns the map's key view, which is backed by the map.
     */
    public Set<String> getFiltPkgs(Context context) {

        Set<String> pkgs = null;
        LA_IFiltIntentUtilsV2 mIFiltIntentUtilsV2 = LA_IFiltIntentUtilsV2
                .getInstance();
        boolean isSupportV2 = mIFiltIntentUtilsV2.isSupportV2();
        if (isSupportV2) {
            Map<String, String> filtMap = LA_IFiltIntentUtilsV2.getInstance()
                    .getFiltPkgsNewInterface(context);
            pkgs = filtMap != null ? filtMap.keySet() : new HashSet<String>();
        } else {
            L_Log.logII("LA_xx_set binder can't bind please check it.");
        }
        return pkgs;
    }

    /**
     * Requires a ContextWrapper, because the cast fails for any other Context. A package is kept
     * only when its FLAG_SYSTEM bit is clear and its whole flags value is not equal to
     * FLAG_UPDATED_SYSTEM_APP. Returns an empty set when nothing is installed.
     */
    public HashSet<String> getInstallPkg(Context context) {
        HashSet<String> returnHashSet = new HashSet<String>();

        PackageManager mPackageManager = ((ContextWrapper) context).getPackageManager();
        List<PackageInfo> mInstalledPackages = mPackageManager
                .getInstalledPackages(0);

        if (mInstalledPackages == null || mInstalledPackages.size() <= 0) {
            return returnHashSet;
        }

        for (PackageInfo info : mInstalledPackages) {
            ApplicationInfo mApplicationInfo = info.applicationInfo;
            int mFlags = mApplicationInfo.flags;
            if ((mFlags & ApplicationInfo.FLAG_SYSTEM) == 0
                    && mFlags != ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) {
                returnHashSet.add(info.packageName);
            }
        }
        return returnHashSet;
    }

    /**
     * Searches the public methods by name. If several overloads match, the parameter types of the
     * last one returned by getMethods win; if none match, the result is null.
     */
    public Class<?>[] getParamTypes(Class<?> cls, String mName) {
        Class<?>[] cs = null;
        Method[] mtd = cls.getMethods();
        for (int i = 0; i < mtd.length; i++) {
            if (!mtd[i].getName().equals(mName)) {
                continue;
            }

            cs = mtd[i].getParameterTypes();
        }
        return cs;
    }

    public void initBootCompleteConfig(Context context) {
        L_Log.logI("Light_Auto LA_Utils->start init bootconfig");
        initBootCompletedList(context);
        L_Log.logI("Light_Auto LA_Utils->end init bootconfig");
    }

    /**
     * Returns at once. The background task looks up the package's receivers and sets every one of
     * them to the given state.
     */
    public void setComponentEnabledSetting_V3(final Context context, final String packageName, final int state) {
        threadPool.submit(new Runnable() {
            @Override
            public void run() {
                L_Log.logI("add to thread pool pkg = " + packageName);
                for (ResolveInfo info : getAppBootCompletedComponentName(context, packageName)) {
                    setAppBootCompletedComponentName(context, packageName, info.activityInfo.name, state);
                }
            }
        });
    }

    /**
     * Sends nothing for a package without boot or connectivity receivers. Otherwise isFilter is
     * false only when the package is white-listed and true in every other case.
     */
    public void setDefaultAfterInstall(Context context, String packageName) {
        List<ResolveInfo> autoList = new ArrayList<ResolveInfo>();
        autoList = LA_Utils.getInstance().getAppBootCompletedComponentName(context, packageName);

        Map<String, String> autoOff = getAutoOffDataFromSpOrDefault(context);

        if (autoList != null && autoList.size() > 0) {
            boolean isFilter = true;
            boolean isWhiteList = setWhiteListAuto(context).containsKey(packageName);
            if (isWhiteList) {
                isFilter = false;
            } else if (autoOff.size() > 0) {
                boolean isBlackList2 = autoOff.containsKey(packageName);
            }

            startSCService(context, packageName, isFilter);
        }
    }

    public static class LA_UtilsHolder {
        public static LA_Utils la_Utils = new LA_Utils();

        private LA_UtilsHolder() {
        }
    }
}
