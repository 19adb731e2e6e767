/*
 * Builds the set of apps that float-window protection manages and applies per-package overlay
 * settings through LF_ReflectionUtils. Most decisions read one list of FmBean entries from
 * C_Server_Config_Util. Each entry holds a package name, a show flag and a state flag: show 0
 * hides a package from the list, and state 1 or 0 turns its overlay on or off by default.
 * getAllApp joins the installed packages with that list, getAppDataList turns the result into
 * sorted screen rows, and initData and addNewInstallApk apply the default states. One instance,
 * created on first use, is reached through getInstance.
 */
package com.tallalix.sc.light.lf;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tallalix.sc.common.data.C_ServerResponse;
import com.tallalix.sc.common.logs.L_Log;
import com.tallalix.sc.common.utils.C_C_Util;
import com.tallalix.sc.common.utils.C_Server_Config_Util;
import com.tallalix.sc.light.Light_AppInfo;
import com.tallalix.sc.light.Light_Utils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class LF_FloatUtils {
    /**
     * Provider address used by saveFLDataFromNetToProvider for its delete and insert calls.
     */
    public static Uri FLOAT_WHITELIST_URI = Uri.parse("content://com.tallalix.secureguard.provider/float");

    private static String dataFromDefaultConfig = "";

    private LF_FloatUtils() {
    }

    /**
     * The holder class is loaded on the first call, so the single instance is created then and
     * returned on every later call.
     */
    public static LF_FloatUtils getInstance() {
        return LF_FloatUtilsHolder.lf_floatutils;
    }

    /**
     * Returns the first config entry whose package equals pkg, or null when the list is null,
     * empty or has no match; pkg must not be null.
     */
    private C_ServerResponse.DataBean.FmBean getAppFromNet(Context context, String pkg) {
        List<C_ServerResponse.DataBean.FmBean> securityFloatNetSP = C_Server_Config_Util.getSecurityFloatNetSP(context);
        if (securityFloatNetSP == null || securityFloatNetSP.size() <= 0) {
            return null;
        }

        for (C_ServerResponse.DataBean.FmBean floatBean : securityFloatNetSP) {
            if (pkg.equals(floatBean.getPkg())) {
                return floatBean;
            }
        }
        return null;
    }

    /**
     * Maps each config package name to itself so callers can test membership with containsKey. An
     * empty config gives an empty map, and duplicate names collapse to one key.
     */
    private Map isInDefaultOrNetData(Context context) {
        HashMap<String, String> defaultConfig = new HashMap<>();
        List<C_ServerResponse.DataBean.FmBean> fmBeans = readConfigFromAssetOrNetInternal(context);
        if (C_C_Util.listIsNotEmpty(fmBeans)) {
            for (C_ServerResponse.DataBean.FmBean floatBean : fmBeans) {
                defaultConfig.put(floatBean.getPkg(), floatBean.getPkg());
            }
        }
        return defaultConfig;
    }

    /**
     * A linear-scan version of the same membership test for one package; it returns false when the
     * config is reported empty.
     */
    private boolean isInDefultOrNetData(Context context, String pkg) {
        List<C_ServerResponse.DataBean.FmBean> fmBeans = readConfigFromAssetOrNetInternal(context);
        if (C_C_Util.listIsNotEmpty(fmBeans)) {
            for (C_ServerResponse.DataBean.FmBean floatBean : fmBeans) {
                if (pkg.equals(floatBean.getPkg())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Nullable
    private boolean isOverlayApp(String pkgName, PackageManager packageManager) {
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(pkgName, 4096);
            if (isOverlayApp(packageInfo)) {
                return true;
            }
            return false;
        } catch (PackageManager.NameNotFoundException e) {
            L_Log.logD("NameNotFoundException:" + e);
            return false;
        }
    }

    /**
     * Copies state and show onto the first entry with the same package, or appends newFmBean when
     * none matches, so a package already in the list never gets a second entry.
     */
    private void modifyDataFromSp(List<C_ServerResponse.DataBean.FmBean> dataFromAssetOrData, C_ServerResponse.DataBean.FmBean newFmBean) {
        boolean isHaveNew = false;
        for (C_ServerResponse.DataBean.FmBean fmBean : dataFromAssetOrData) {
            if (fmBean.getPkg().equals(newFmBean.getPkg())) {
                fmBean.setState(newFmBean.getState());
                fmBean.setShow(newFmBean.getShow());
                isHaveNew = true;
                break;
            }
        }
        if (!isHaveNew) {
            dataFromAssetOrData.add(newFmBean);
        }
    }

    private List<C_ServerResponse.DataBean.FmBean> readConfigFromAssetOrNetInternal(Context context) {
        return C_Server_Config_Util.getSecurityFloatNetSP(context);
    }

    /**
     * Mirrors the config into the provider: every existing row is deleted, then one row is
     * inserted for each entry with state 0. A null or empty config returns before the delete, so
     * the old rows stay. Any exception stops the loop and is only printed, which can leave the
     * provider partly filled.
     */
    private void saveFLDataFromNetToProvider(Context context) {
        try {
            List<C_ServerResponse.DataBean.FmBean> netFLData = C_Server_Config_Util.getSecurityFloatNetSP(context);
            if (netFLData == null || netFLData.size() <= 0) {
                return;
            }
            context.getContentResolver().delete(FLOAT_WHITELIST_URI, null, null);
            for (C_ServerResponse.DataBean.FmBean fmBean : netFLData) {
                String pkg = fmBean.getPkg();
                int show = fmBean.getShow();
                int state = fmBean.getState();

                if (state == 0) {
                    ContentValues values = new ContentValues();
                    // An empty package name still inserts a row, only without a pkgname column.
                    if (!TextUtils.isEmpty(pkg)) {
                        values.put("pkgname", pkg);
                    }
                    L_Log.logI("Light_LF saveFLDataFromNetToProvider pkg == " + pkg + ", show == " + show + ", state == " + state);
                    context.getContentResolver().insert(FLOAT_WHITELIST_URI, values);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only type 0 with a non-empty package is forwarded; any other type is ignored.
     */
    public void addBlackToWindow(int type, String pkg, Context context) {
        if (type == 0
                && !TextUtils.isEmpty(pkg)) {
            LF_ReflectionUtils.SetBlackFloatList(pkg, context);
        }
    }

    public void addNewInstallApk(Context context, String packageName) {
        C_ServerResponse.DataBean.FmBean fmBean = getAppFromNet(context, packageName);

        L_Log.logD("Light_Float LF_FloatUtils ->addNewInstallApk packageName=" + packageName + ", fmBean=" + fmBean);

        // Only explicit config states act: 0 disables and 1 enables. A package missing from the
        // config, or with any other state, keeps its current setting.
        if (fmBean != null && fmBean.getState() == 0) {
            /*no default close，close default float*/
            LF_ReflectionUtils.setFloatEnabled(packageName, false);
        } else if (fmBean != null && fmBean.getState() == 1) {
            LF_ReflectionUtils.setFloatEnabled(packageName, true);
        }
    }

    /**
     * A package in the config is always included. Any other package is kept only if it is not a
     * system app, requests SYSTEM_ALERT_WINDOW and contains neither excluded substring. The match
     * is by substring, so any name containing com.tallalix.theme is dropped.
     */
    public List<PackageInfo> getAllApp(Context context) {
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> res = new ArrayList<>();
        // Fetched with no flags; the permission check below looks each package up again through
        // isOverlayApp(String, PackageManager).
        List<PackageInfo> installedPackages = context.getPackageManager().getInstalledPackages(0);

        Map defaultConfig = isInDefaultOrNetData(context);

        for (PackageInfo info : installedPackages) {
            String packageName = info.applicationInfo.packageName;
            // Config membership is tested first, so listed packages skip the per-package lookup.
            // For example, a non-system app requesting SYSTEM_ALERT_WINDOW is kept, while a system
            // app is kept only if the config names it.
            if (defaultConfig.containsKey(packageName) || ((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0
                    && !packageName.contains("com.tydtech.lockscreen") && !packageName.contains("com.tallalix.theme") && isOverlayApp(packageName, pm))) {
                res.add(info);
            }
        }
        return res;
    }

    /**
     * Returns null, not an empty list, when getAllApp yields nothing. Otherwise it drops this app
     * itself and every package whose config show flag is 0. Each remaining row is marked on only
     * when its overlay op is MODE_ALLOWED, and the rows are sorted through Light_Utils. For
     * example, a config entry with show 0 passes getAllApp as a listed package but is skipped
     * here.
     */
    public ArrayList<Light_AppInfo> getAppDataList(Context context) {
        long start = System.currentTimeMillis();
        List<PackageInfo> listApp = getAllApp(context);
        L_Log.logII("Light_Float LF_FloatUtils ->getAllApp time:" + (System.currentTimeMillis() - start) + "ms");
        L_Log.logI("Light_Float LF_FloatUtils ->getAppDataList app = " + listApp);
        ArrayList<Light_AppInfo> returnList = null;

        if (listApp != null && listApp.size() > 0) {
            returnList = new ArrayList<>();
            HashSet<String> dataFromNet = readConfigFromAssetOrNet(context, 1);

            for (PackageInfo app : listApp) {
                String packageName = app.packageName;
                if (packageName.equals(context.getPackageName()) || dataFromNet.contains(packageName)) {
                    continue;
                }
                boolean curState;
                int currentMode = LF_ReflectionUtils.getOverlayOpMode(packageName);
                if (currentMode == AppOpsManager.MODE_ALLOWED) {
                    curState = true;
                } else {
                    curState = false;
                }
                returnList.add(new Light_AppInfo(context.getPackageManager(), app.applicationInfo, curState));
            }
            Light_Utils.getInstance().sortList(returnList, context);
        }

        L_Log.logII("Light_Float LF_FloatUtils ->getAppDataList returnList = " + (returnList != null ? returnList.size() : "null") + ",time:" + (System.currentTimeMillis() - start) + "ms");
        return returnList;
    }

    /**
     * Reaches the window manager service through reflection on WindowManagerGlobal and
     * IWindowManager and returns the result of getBlackListFloat. Any exception, such as a method
     * the platform lacks, is printed, and the empty map is returned; the cast expects a HashMap.
     */
    public HashMap<String, String> getFloatBlackList() {
        HashMap floatBlackList = new HashMap();
        try {
            Class serviceManager = Class.forName("android.view.WindowManagerGlobal");
            Method getService = serviceManager.getDeclaredMethod("getWindowManagerService");
            getService.setAccessible(true);

            Constructor con = serviceManager.getDeclaredConstructor();
            con.setAccessible(true);

            Object windowManagerService = getService.invoke(con.newInstance());

            Class iWindowManager = Class.forName("android.view.IWindowManager");
            Method getBlackListFloat = iWindowManager.getDeclaredMethod("getBlackListFloat");
            getBlackListFloat.setAccessible(true);

            floatBlackList = (HashMap<String, String>) getBlackListFloat.invoke(windowManagerService);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return floatBlackList;
    }

    /**
     * Applies default states to every package from getAllApp: state 1 entries are enabled, state 0
     * entries are disabled, and packages in neither set are left alone. A package in both sets is
     * enabled because default_on is checked first.
     */
    public void initData(Context context) {
        HashSet<String> default_on = readConfigFromAssetOrNet(context, 2);
        HashSet<String> default_off = readConfigFromAssetOrNet(context, 3);

        L_Log.logI("Light_Float LF_FloatUtils ->loadAllApps->default_on = " + default_on);
        L_Log.logI("Light_Float LF_FloatUtils ->loadAllApps->default_off = " + default_off);

        List<PackageInfo> listApp = getAllApp(context);
        for (PackageInfo app : listApp) {
            String pkgName = app.packageName;
            if (C_C_Util.listIsNotEmpty(default_on) && default_on.contains(pkgName)) {
                LF_ReflectionUtils.setFloatEnabled(pkgName, true);
            } else if (C_C_Util.listIsNotEmpty(default_off) && default_off.contains(pkgName)) {
                LF_ReflectionUtils.setFloatEnabled(pkgName, false);
            }
        }
    }

    /**
     * System and updated system apps are rejected before permissions are read. Any other app
     * qualifies only if SYSTEM_ALERT_WINDOW is among its requested permissions, and a null
     * permission array means it does not.
     */
    private boolean isOverlayApp(PackageInfo packageInfo) {
        int flags = packageInfo.applicationInfo.flags;
        if ((flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0) {
            return false;
        }

        String[] permissions = packageInfo.requestedPermissions;
        if (permissions != null) {
            for (String permission : permissions) {
                if (permission.equals(Manifest.permission.SYSTEM_ALERT_WINDOW)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void initFloatConfig(Context context) {
        L_Log.logI("Light_Float LF_FloatUtils ->start init floatconfig");
        initData(context);
        L_Log.logI("Light_Float LF_FloatUtils ->end init floatconfig");
    }

    /**
     * Selects packages by flag: type 0 takes show 1, type 1 takes show 0, type 2 takes state 1 and
     * type 3 takes state 0; any other type returns an empty set. For example, an entry with show 0
     * and state 1 appears for types 1 and 2. The set holds each name once.
     */
    public HashSet<String> readConfigFromAssetOrNet(Context context, int type) {
        List<C_ServerResponse.DataBean.FmBean> dataFromAssetOrData;

        HashSet<String> floatList = new HashSet<>();

        dataFromAssetOrData = readConfigFromAssetOrNetInternal(context);

        if (C_C_Util.listIsNotEmpty(dataFromAssetOrData)) {
            for (C_ServerResponse.DataBean.FmBean fmBean : dataFromAssetOrData) {
                if (type == 0) {
                    if (fmBean.getShow() == 1) {
                        floatList.add(fmBean.getPkg());
                    }
                }
                if (type == 1) {
                    if (fmBean.getShow() == 0) {
                        floatList.add(fmBean.getPkg());
                    }
                }
                if (type == 2) {
                    if (fmBean.getState() == 1) {
                        floatList.add(fmBean.getPkg());
                    }
                }
                if (type == 3) {
                    if (fmBean.getState() == 0) {
                        floatList.add(fmBean.getPkg());
                    }
                }
            }
        }
        return floatList;
    }

    // 移除
    public void removeBlackToWindow(String pkgName, Context context) {
        // A null or empty name is ignored; removeInstalledApk below makes the same call.
        if (!TextUtils.isEmpty(pkgName)) {
            LF_ReflectionUtils.removeBlackFloatList(pkgName, context);
        }
    }

    // uninstall float list
    public void removeInstalledApk(Context context, String packageName) {
        // Hands the package to LF_ReflectionUtils.removeBlackFloatList exactly as
        // removeBlackToWindow does.
        if (!TextUtils.isEmpty(packageName)) {
            LF_ReflectionUtils.removeBlackFloatList(packageName, context);
        }
    }

    public void resetBlackToWindow(Map<String, String> blackListFloat, Context context) {
        // Passes the whole map to LF_ReflectionUtils without any checks.
        LF_ReflectionUtils.resetBlackToWindow(blackListFloat, context);
    }

    /**
     * Its static field is set once, when the JVM first initializes this class on the first
     * getInstance call.
     */
    public static class LF_FloatUtilsHolder {
        public static LF_FloatUtils lf_floatutils = new LF_FloatUtils();
    }
}
