/*
 * Turns a per-package notification config list, read through C_Server_Config_Util, into
 * notification permission settings for installed apps. getDefaultDataFormAssetOrNet filters that
 * list by its show or state field into maps keyed by package name. The other methods look packages
 * up in those maps. initPushConfigData applies defaults to all installed packages,
 * addNewInstalledApk and removeInstalledApk adjust one package against the current allowed list,
 * and getAppDataList builds the sorted rows for the push screen. Permission changes go through
 * LN_PushReflection, and the two nmBean methods turn one config entry into JSON.
 */
package com.tallalix.sc.light.push;

import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.tallalix.sc.common.data.C_ServerResponse;
import com.tallalix.sc.common.logs.L_Log;
import com.tallalix.sc.common.utils.C_Server_Config_Util;
import com.tallalix.sc.common.utils.VersionUtils;
import com.tallalix.sc.light.Light_AppInfo;

import config.MarketAppConfig;

import java.text.Collator;
import java.text.RuleBasedCollator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class LN_PushConfig {

    public static Uri NOTIFICATION_WHITElIST_URI = Uri.parse("content://com.tallalix.secureguard.provider/notification");

    private static String dataFromDefaultConfig = "";

    /**
     * The single instance is created when the holder class is first initialized, which happens on
     * the first call here.
     */
    public static LN_PushConfig getInstance() {
        return LN_PushConfigHolder.ln_pushConfig;
    }

    public static class LN_PushConfigHolder {
        public static LN_PushConfig ln_pushConfig = new LN_PushConfig();
    }

    /**
     * Orders enabled apps before disabled ones, and within each group orders apps by trimmed
     * title.
     */
    public class ComparatorNames implements Comparator<Light_AppInfo> {
        /**
         * Titles are compared with the collation rules of Locale.CHINA rather than by raw
         * character codes.
         */
        public RuleBasedCollator collator =
                (RuleBasedCollator) Collator.getInstance(Locale.CHINA);

        private PackageManager pm;

        public ComparatorNames(PackageManager pm) {
            super();
            this.pm = pm;
        }

        @Override
        public int compare(Light_AppInfo l, Light_AppInfo r) {
            int result = 0;

            // Example: l enabled and r disabled gives 0 - 1 = -1, so l sorts first; only when both
            // states match do the titles decide.
            int l_result = l.getState() ? 1 : 0;
            int r_result = r.getState() ? 1 : 0;

            result = r_result - l_result;
            if (result == 0) {
                String l_name = l.getTitle().trim();
                String r_name = r.getTitle().trim();
                result = collator.compare(l_name, r_name);

            }
            return result;

        }
    }

    /**
     * Every call reads the list again, so each map-building call below does a separate read.
     */
    private List<C_ServerResponse.DataBean.NmBean> readConfigFromAssetOrNet(Context context) {
        return C_Server_Config_Util.getSecurityNotificationNetSP(context);
    }


    /**
     * Applies the default states to every installed package. A package found in the half-on or on
     * map is enabled even if it is also in the off map. Packages in none of the three maps are
     * left untouched.
     */
    private void setDefaultOnApks(Context context) {
        //for defaultOnAll set default ON
        HashMap<String, C_ServerResponse.DataBean.NmBean> default_on = getDefaultDataFormAssetOrNet(context, 2);
        //for defaultOffAll set default OFF
        HashMap<String, C_ServerResponse.DataBean.NmBean> default_off = getDefaultDataFormAssetOrNet(context, 3);
        //for defaultHalfOnOff
        HashMap<String, C_ServerResponse.DataBean.NmBean> default_half_on = getDefaultDataFormAssetOrNet(context, 4);

        PackageManager pm = context.getPackageManager();

        List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
        if (packageInfos != null && packageInfos.size() > 0) {
            for (PackageInfo pi : packageInfos) {
                String packName = pi.packageName;
                LN_PushReflection pr = new LN_PushReflection();

                if (default_half_on.containsKey(packName) || default_on.containsKey(packName))  //set on
                    pr.setNotificationsEnabledForPackage((NotificationManager) (context.getSystemService(Context.NOTIFICATION_SERVICE)), packName, true);
                else if (default_off.containsKey(packName))  //set off
                    pr.setNotificationsEnabledForPackage((NotificationManager) (context.getSystemService(Context.NOTIFICATION_SERVICE)), packName, false);
            }

            // These logs run only when at least one installed package was reported.
            L_Log.logI("Light_Push LN_PushConfig ->loadAllApps->default_on = " + default_on);
            L_Log.logI("Light_Push LN_PushConfig ->loadAllApps->default_off = " + default_off);
            L_Log.logI("Light_Push LN_PushConfig ->loadAllApps->default_half_on = " + default_half_on);
        }
    }


    public void initPushConfigData(Context context) {
        L_Log.logI("Light_Push LN_PushConfig ->start init pushconfig");
        setDefaultOnApks(context);
        L_Log.logI("Light_Push LN_PushConfig ->end init pushconfig");
    }


    public void addNewInstalledApk(Context context, String appPkg) {
        L_Log.logI("LN_PushConfig-> addNewInstalledApk:" + appPkg);

        // Packages with these prefixes, including the market prefix from MarketAppConfig, are
        // never changed on install.
        if (appPkg.startsWith("com.obtezo.security") ||
                appPkg.startsWith(MarketAppConfig.getPackagePrefix()) ||
                appPkg.startsWith("cn.com.fetion") ||
                appPkg.startsWith("com.tydtech.theme") ||
                appPkg.startsWith("com.tallalix.theme"))
            return;

        HashMap<String, C_ServerResponse.DataBean.NmBean> default_on = getDefaultDataFormAssetOrNet(context, 2);

        HashMap<String, C_ServerResponse.DataBean.NmBean> default_off = getDefaultDataFormAssetOrNet(context, 3);

        HashMap<String, C_ServerResponse.DataBean.NmBean> default_half_on = getDefaultDataFormAssetOrNet(context, 4);


        // Reads the packages currently allowed to post notifications; a null result is replaced by
        // an empty list so the contains checks below can run.
        List<String> app_white = getAppsOn(context);
        L_Log.logI("LN_PushConfig-> app_white:" + (app_white != null && app_white.size() > 0 ? app_white.get(0) : "null"));
        if (app_white == null)
            app_white = new ArrayList<>();

        LN_PushReflection pr = new LN_PushReflection();
        // The branches are exclusive and tried in order, so a call changes at most one setting.
        // Example: a state-1 package not yet allowed is enabled; a state-0 package already allowed
        // is disabled.
        if (default_on != null && default_on.size() > 0 && default_on.containsKey(appPkg) && !app_white.contains(appPkg)) {
            //state = 1 and not yet in the allowed list
            C_ServerResponse.DataBean.NmBean model = default_on.get(appPkg);
            if (model != null) {
                pr.setEnabledForPackage(appPkg, true, context);
            }
        } else if (default_off != null && default_off.size() > 0 && default_off.containsKey(appPkg) && app_white.contains(appPkg)) {
            //state = 0 and in the allowed list
            pr.setEnabledForPackage(appPkg, false, context);
        } else if (default_half_on != null && default_half_on.size() > 0 && default_half_on.containsKey(appPkg) && app_white.size() > 0 && !app_white.contains(appPkg)) {
            //state = 2 and not in the allowed list
            C_ServerResponse.DataBean.NmBean model = default_half_on.get(appPkg);
            // Reached only when the allowed list has at least one entry and lacks this package, so
            // with an empty allowed list a half-on package keeps its current setting.
            pr.setEnabledForPackage(appPkg, true, context);
        }
    }


    public void removeInstalledApk(Context context, String appPkg) {
        // Uses the same prefix exclusions as addNewInstalledApk, so these packages are never
        // changed on removal either.
        if (appPkg.startsWith("com.obtezo.security") ||
                appPkg.startsWith(MarketAppConfig.getPackagePrefix()) ||
                appPkg.startsWith("cn.com.fetion") ||
                appPkg.startsWith("com.tydtech.theme") ||
                appPkg.startsWith("com.tallalix.theme"))
            return;

        List<String> app_white = getAppsOn(context);

        L_Log.logI("removeInstalledApk:" + appPkg + "\t app_white = " + app_white);

        LN_PushReflection pr = new LN_PushReflection();

        // A null allowed list means there is nothing to disable; otherwise the package is disabled
        // only if it is currently in the list, once per matching entry.
        if (app_white == null)
            return;
        for (String pkg : app_white) {
            if (appPkg.equals(pkg)) {
                pr.setEnabledForPackage(appPkg, false, context);
            }
        }

    }

    /**
     * VersionUtils.isOptimize picks which LN_PushReflection overload reads the allowed list;
     * callers handle a null result.
     */
    private List<String> getAppsOn(Context context) {
        LN_PushReflection pr = new LN_PushReflection();
        List<String> filter;
        if (VersionUtils.isOptimize())
            filter = pr.getAllowedList(context);
        else
            filter = pr.getAllowedList((NotificationManager) (context.getSystemService(Context.NOTIFICATION_SERVICE)));

        return filter;
    }


    /**
     * Returns null when getInstalledPackages yields nothing. Otherwise it returns every non-system
     * package not marked show == 0 in the config, with its current notification state, sorted by
     * ComparatorNames.
     */
    public List<Light_AppInfo> getAppDataList(Context context) {
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packageInfos = pm.getInstalledPackages(0);

        //for defaultOnAll
        HashMap<String, C_ServerResponse.DataBean.NmBean> default_on = getDefaultDataFormAssetOrNet(context, 0);

        // for defaultOffAll
        HashMap<String, C_ServerResponse.DataBean.NmBean> default_off = getDefaultDataFormAssetOrNet(context, 1);

        List<Light_AppInfo> dataList = null;

        LN_PushReflection pr = new LN_PushReflection();
        NotificationManager notifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (null != packageInfos && packageInfos.size() > 0) {
            dataList = new ArrayList<Light_AppInfo>();

            for (PackageInfo pi : packageInfos) {
                String packName = pi.packageName;
                //hidden packages are skipped
                if (default_off != null && default_off.size() > 0 && default_off.containsKey(packName))
                    continue;

                // Packages with FLAG_SYSTEM set are left out of the list.
                if ((pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0)
                    continue;

                // The state shown in the row is read from the system for this package and uid, not
                // taken from the config.
                int uid = pr.getAppUid(packName);
                boolean isSet = pr.checkSystemAppNotificationState(notifyManager, packName, uid);
                try {
                    // A package that cannot be resolved here, for example one removed after the
                    // list was fetched, is logged and skipped.
                    ApplicationInfo packinfo = pm.getApplicationInfo(packName, PackageManager.GET_META_DATA);
                    dataList.add(new Light_AppInfo(pm, packinfo, isSet));
                } catch (PackageManager.NameNotFoundException e) {
                    L_Log.logI("Light_Push LN_PushConfig -> getPushAppLists err:" + e);
                }
            }
        }

        if (dataList != null)
            Collections.sort(dataList, new ComparatorNames(pm));

        L_Log.logI("Light_Push LN_PushConfig -> getAppDataList dataList size=" + (dataList != null ? dataList.size() : "null"));
        return dataList;
    }


    /**
     * Collects the configured entries of one kind, keyed by package name.
     * uploadType 0: entries with show == 1
     * uploadType 1: entries with show == 0
     * uploadType 2: entries with state == 1 (default on)
     * uploadType 3: entries with state == 0 (default off)
     * uploadType 4: entries with state == 2 (default half on)
     *
     * @param ctx
     * @param uploadType
     * @return
     */
    public HashMap<String, C_ServerResponse.DataBean.NmBean> getDefaultDataFormAssetOrNet(Context ctx, int uploadType) {
        // A package listed twice keeps its last matching entry. An uploadType outside 0 to 4
        // yields an empty map, as does a null or empty config list.
        HashMap<String, C_ServerResponse.DataBean.NmBean> resultMap = new HashMap<String, C_ServerResponse.DataBean.NmBean>();
        List<C_ServerResponse.DataBean.NmBean> dataList = readConfigFromAssetOrNet(ctx);
        if (null != dataList && dataList.size() > 0) {
            for (C_ServerResponse.DataBean.NmBean model : dataList) {
                if (uploadType == 0 && model.getShow() == 1)
                    resultMap.put(model.getPkg(), model);
                if (uploadType == 1 && model.getShow() == 0)
                    resultMap.put(model.getPkg(), model);
                if (uploadType == 2 && model.getState() == 1) {
                    resultMap.put(model.getPkg(), model);
                }
                if (uploadType == 3 && model.getState() == 0)
                    resultMap.put(model.getPkg(), model);
                if (uploadType == 4 && model.getState() == 2)
                    resultMap.put(model.getPkg(), model);
            }
        }
        return resultMap;
    }


    /**
     * Returns the first entry in list order whose state is 1 or 2 and whose package matches;
     * returns null if there is none or the list is empty.
     */
    public C_ServerResponse.DataBean.NmBean getFromDefaultHalfOnAndOn(Context ctx, String pkg) {
        List<C_ServerResponse.DataBean.NmBean> dataList = readConfigFromAssetOrNet(ctx);
        if (null != dataList && dataList.size() > 0) {
            for (C_ServerResponse.DataBean.NmBean model : dataList) {
                if (model.getState() == 1 || model.getState() == 2)
                    if (pkg.equals(model.getPkg()))
                        return model;
            }
        }
        return null;
    }


    /**
     * Writes pkg, state and value but not show, and returns null if building the JSON throws.
     */
    public String nmBeanToJasonString(C_ServerResponse.DataBean.NmBean model) {
        try {
            JSONObject json = new JSONObject();
            json.put("pkg", model.getPkg());
            json.put("state", model.getState());
            json.put("value", model.getValue());
            String jasonResult = json.toString();
            L_Log.logD("Light_Push, LN_PushConfig ->onmBeanToJasonString name=" + jasonResult);
            return jasonResult;
        } catch (Exception e) {
            L_Log.logE("Light_Push, LN_PushConfig ->addNewInstalledApk err:" + e.toString());
        }
        return null;
    }


    /**
     * Unlike nmBeanToJasonString, this also writes show and returns the JSONObject itself; it
     * gives null on an exception.
     */
    public JSONObject nmBeanToJsonObject(C_ServerResponse.DataBean.NmBean model) {
        try {

            JSONObject json = new JSONObject();
            json.put("pkg", model.getPkg());
            json.put("show", model.getShow());
            json.put("state", model.getState());
            json.put("value", model.getValue());
            L_Log.logD("Light_Push, LN_PushConfig ->onmBeanToJasonString---" + model.toString());
            return json;
        } catch (Exception e) {
            L_Log.logE("Light_Push, LN_PushConfig ->addNewInstalledApk err:" + e.toString());
        }
        return null;
    }
}
