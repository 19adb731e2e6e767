/*
 * Helpers for the package installer screen: reading an APK's label, icon and version name from its
 * file path, filling the app snippet views with that result, reporting an install outcome as
 * statistic events, and deciding from preference lists or built-in prefixes whether an install
 * request passes. parseApkInfo returns an ApkInfo, or null on failure, and showAppSnippet reads a
 * non-null one. isTrustedInstaller reads two comma-separated lists from the SECURITY_NET
 * preferences and falls back to the static trustedPackagePrefixes when either is empty.
 */
package com.obtezo.security.service.packageinstaller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.ddu.security.R;
import com.tallalix.sc.common.utils.CommonStatistic;
import com.tallalix.sc.common.utils.httpManager.HttpURLs;
import com.tallalix.sc.common.utils.log.CommonLog;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;

public final class PackageInstallUtils {

    /**
     * Default prefix list for both checks in isTrustedInstaller, used when the matching preference
     * value is empty. Matching uses startsWith, so an entry also matches any longer name that
     * begins with it.
     */
    public static String[] trustedPackagePrefixes = new String[] { "com.tydtech", "com.tallalix", "com.obtezo", "com.ixvirex" };
    public static ApkInfo lastParsedInfo = null;

    /**
     * Plain holder for the values parseApkInfo gathers; versionName is an empty string when the
     * archive's version can't be read.
     */
    public static final class ApkInfo {
        public CharSequence label;
        public Drawable icon;
        public String versionName;

        public ApkInfo(CharSequence label, Drawable icon, String versionName) {
            this.label = label;
            this.icon = icon;
            this.versionName = versionName;
        }
    }

    /**
     * Returns true only if the package manager resolves the name; GET_UNINSTALLED_PACKAGES also
     * finds packages removed with their data kept. An empty name gives false without a lookup, and
     * any lookup exception, such as an unknown name, also gives false.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }

        try {
            context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Builds an ApkInfo for an APK file that need not be installed, or returns null if any step
     * throws, including a reflection failure when these hidden members are not present.
     */
    @SuppressLint("PrivateApi")
    public static ApkInfo parseApkInfo(Activity act, String apkPath) {
        CommonLog.d("security_install", "PackageUtil archiveFilePath=" + apkPath);

        try {
            Object parser;
            Object pkg;
            ApplicationInfo info;
            Object assmgr;
            Resources res;
            CharSequence apkLabel = null;
            Drawable apkLogo = null;
            File archiveFile;
            // PackageParser and the AssetManager constructor are hidden APIs, so they are reached via reflection
            Class<?> pkgParserCls = Class.forName("android.content.pm.PackageParser");
            Constructor<?> pkgParserCt = pkgParserCls.getConstructor(String.class);
            parser = pkgParserCt.newInstance(apkPath);
            CommonLog.d("security_install", "pkgParser:" + parser.toString());
            DisplayMetrics metrics = new DisplayMetrics();
            metrics.setToDefaults();
            archiveFile = new File(apkPath);
            Method pkgParser_parsePackageMtd = pkgParserCls.getDeclaredMethod("parsePackage", new Class[]{File.class, String.class, DisplayMetrics.class, int.class});

            // Flags 0 asks for a plain parse; the parsed package's applicationInfo supplies the
            // label and icon resource ids used below.
            pkg = pkgParser_parsePackageMtd.invoke(parser, archiveFile, apkPath, metrics, 0);

            Field appInfoFld = pkg.getClass().getDeclaredField("applicationInfo");
            info = (ApplicationInfo) appInfoFld.get(pkg);
            CommonLog.d("security_install", "pkg:" + info.packageName + " uid=" + info.uid);

            Class<?> assetMagCls = Class.forName("android.content.res.AssetManager");
            Constructor<?> assetMagCt = assetMagCls.getConstructor((Class[]) null);
            // A new AssetManager pointed at the APK path resolves the archive's own resource ids.
            // It is wrapped in Resources together with this activity's display metrics and
            // configuration, so the label resolves for the current configuration.
            assmgr = assetMagCt.newInstance((Object[]) null);
            Method assetMag_addAssetPathMtd = assetMagCls.getDeclaredMethod("addAssetPath", new Class[]{String.class});
            assetMag_addAssetPathMtd.invoke(assmgr, apkPath);
            Resources tRes = act.getResources();
            Constructor<Resources> resCt = Resources.class.getConstructor(new Class[]{
                    assmgr.getClass(), tRes.getDisplayMetrics().getClass(), tRes.getConfiguration().getClass()
            });
            res = (Resources) resCt.newInstance(new Object[]{
                    assmgr, tRes.getDisplayMetrics(), tRes.getConfiguration()
            });

            // The label falls back in order: the string resource, then nonLocalizedLabel, then the
            // package name, so a missing or unreadable resource still yields a label.
            CharSequence label = null;
            if (info.labelRes != 0) {
                try {
                    label = res.getText(info.labelRes);
                } catch (Resources.NotFoundException e) {
                    //sometimes failed
                    label = null;
                }
            }

            if (label == null) {
                label = (info.nonLocalizedLabel != null) ? info.nonLocalizedLabel : info.packageName;
            }

            apkLabel = label;
            CommonLog.d("security_install", "apkLabel=" + apkLabel);

            Drawable icon = null;
            // An icon id of 0 or a drawable that can't be found falls back to the platform's
            // default activity icon.
            if (info.icon != 0) {
                try {
                    icon = res.getDrawable(info.icon);
                } catch (Resources.NotFoundException e) {
                    icon = null;
                }
            }
            if (icon == null) {
                icon = act.getPackageManager().getDefaultActivityIcon();
            }
            apkLogo = icon;
            ((AssetManager) assmgr).close();

            // The assets are closed once label and icon are read. The version name comes from a
            // separate public archive parse, and a null result there gives an empty version
            // string.
            PackageInfo archiveInfo = act.getPackageManager().getPackageArchiveInfo(apkPath, 0);
            ApkInfo apkInfo = new ApkInfo(apkLabel, apkLogo, archiveInfo != null ? archiveInfo.versionName : "");
            return apkInfo;
        } catch (Exception e) {
            e.printStackTrace();
            CommonLog.d("security_install", "e.toString()=" + e.toString());
        }

        return null;
    }

    /**
     * Expects the activity's layout to contain pi_app_snippet with the icon, name and version
     * views; the version text is formatted through the pi_version_code resource with versionName
     * as its argument.
     */
    public static void showAppSnippet(Activity act, ApkInfo apkInfo) {
        View app = act.findViewById(R.id.pi_app_snippet);
        ((ImageView) app.findViewById(R.id.piAppIcon)).
                setImageDrawable(apkInfo.icon);
        ((TextView) app.findViewById(R.id.piAppName)).
                setText(apkInfo.label);
        ((TextView) app.findViewById(R.id.piAppVersionName)).
                setText(String.format(act.getString(R.string.pi_version_code), apkInfo.versionName));
    }

    public static void sendInstallStatistics(Context ctx, String pkgname, int versionCode, String downloadtruepath, String path, long strartTime,
                                             long endTime, String callerPkgName, boolean isSuccess, String errorDesc, int installCode) {

        // The download event is sent only when both the download path and the package name are
        // non-empty; the statistics event below is sent in every case.
        if (!TextUtils.isEmpty(downloadtruepath) && !TextUtils.isEmpty(pkgname)) {
            CommonStatistic.mcpEvent(ctx, pkgname, downloadtruepath, HttpURLs.MCP_INSTALL_APK_URL);
        }
        HashMap<String, Object> message = new HashMap<String, Object>();
        message.put("apkName", pkgname);
        message.put("path", path);
        message.put("callerPackage", callerPkgName);
        message.put("success", isSuccess);
        message.put("errorDesc", errorDesc);
        message.put("install_type", installCode);
        // The caller's version code is looked up on this device from callerPkgName rather than
        // passed in.
        int versionCode2 = AppUtils.getAppVersionCode(callerPkgName);
        message.put("callerVersionCode", versionCode2);
        message.put("versionCode", versionCode);
        message.put("startTime", strartTime);
        message.put("endTime", endTime);
        CommonStatistic.mcpEvent(ctx, "freemeliteApkPath", message, HttpURLs.MCP_STATISTICS_URL);
    }

    /**
     * Returns true for this app's own package, for a caller whose name starts with an entry of the
     * vipApp list, or for a package name that starts with an entry of the callervipApp list,
     * unless it equals the one excluded file manager package.
     */
    public static boolean isTrustedInstaller(Context context, String packageName, String callerPackageName) {
        String[] needPackageNames = null;
        // An empty or absent vipApp value, or any exception while splitting, leaves the default
        // prefixes in place; a value of "x.y,p.q" becomes two prefixes.
        String onceStr = context.getSharedPreferences("SECURITY_NET", Context.MODE_PRIVATE).getString("vipApp", "");
        try {
            if (!TextUtils.isEmpty(onceStr)) {
                String[] arr = onceStr.split(",");
                if (arr != null) {
                    needPackageNames = arr;
                }
            }
            if (null == needPackageNames) {
                needPackageNames = trustedPackagePrefixes;
            }
        } catch (Exception e) {
            needPackageNames = trustedPackagePrefixes;
        }
        String[] callerPackageNames = null;
        // The same fallback applies to callervipApp, which is matched against packageName below,
        // not against the caller.
        onceStr = context.getSharedPreferences("SECURITY_NET", Context.MODE_PRIVATE).getString("callervipApp", "");
        try {
            if (!TextUtils.isEmpty(onceStr)) {
                String[] arr = onceStr.split(",");
                if (arr != null) {
                    callerPackageNames = arr;
                }
            }
            if (null == callerPackageNames) {
                callerPackageNames = trustedPackagePrefixes;
            }
        } catch (Exception e) {
            callerPackageNames = trustedPackagePrefixes;
        }

        // 自己apk
        if (!TextUtils.isEmpty(packageName) && packageName.equals(context.getPackageName())) {
            return true;
        }
        // 调用方包名命中 vipApp 列表
        if (!TextUtils.isEmpty(callerPackageName)) {
            // Example: with a vipApp value of "x.y", a caller named "x.y.store" matches and
            // returns true at once, before packageName is checked against the second list.
            for (int i = 0; i < needPackageNames.length; i++) {
                if (callerPackageName.startsWith(needPackageNames[i])) {
                    return true;
                }
            }
        }
        // 包名命中 callervipApp 列表（文件管理器除外）
        if (!TextUtils.isEmpty(packageName) && null != callerPackageNames) {
            for (int i = 0; i < callerPackageNames.length; i++) {
                if (packageName.startsWith(callerPackageNames[i]) && !packageName.equals("com.tallalix.filemanager")) {
                    return true;
                }
            }
        }

        // Reached when no rule matched, including when both names are empty.
        return false;
    }

}
