/*
 * Sends the user to the market app for a given package. A deep link is tried first, and when it is
 * unavailable the market's search activity is launched with the display name. Also provides a
 * reflective force-stop of a package and a check on whether the installed market version supports
 * search. The market package name is resolved once, when the class loads.
 */
package com.tallalix.sc.flare.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;

import java.lang.reflect.Method;

import config.MarketAppConfig;

public class FlareUtils {
    /**
     * Read from the config once at class initialization and shared by every method here.
     */
    private static final String MARKET_PKGNAME = MarketAppConfig.getMarketPackageName();
    private static final String SEARCH_ACTIVITY_NAME = "com.obtezo.market.search.SearchActivity";
    private static final int SUPPORT_SEARCH_VERSION = 159;
    private static final int SUPPORT_DEEP_LINK = 271;


    public static void checkUpdate(Context context, String pkgName, String displayName) {
        // When the deep link was started, the search fallback is skipped.
        if (supportDeepLink(context, pkgName, displayName)) return;
        // The fallback targets the search activity explicitly and passes the display name as the
        // search text, together with this app's package name.
        ComponentName cn = new ComponentName(MARKET_PKGNAME, SEARCH_ACTIVITY_NAME);
        Intent intent = new Intent();
        intent.setComponent(cn);
        intent.putExtra("searchString", displayName);
        intent.putExtra("isFromOutside", true);
        intent.putExtra("packageName", Utils.getApp().getPackageName());
        try {
            // The activity is started only if the explicit component resolves. Any exception from
            // starting it is swallowed, so a failed launch is silent.
            if (intent.resolveActivity(context.getPackageManager()) != null)
                context.startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    /**
     * The deep link is used only when AppUtils.getAppVersionCode(MARKET_PKGNAME) is at least 271. Returns false below
     * that or if startActivity throws, so the caller falls back to search.
     */
    public static boolean supportDeepLink(Context context, String pkgName, String displayName) {
        boolean result = false;
        try {
            if (AppUtils.getAppVersionCode(MARKET_PKGNAME) >= SUPPORT_DEEP_LINK) {
                // Each query value is URI-encoded, so package or display names containing spaces
                // or '&' do not break the parameters.
                Uri uri = Uri.parse("obtezo_market://app_deatils:8888/from_link?packageName=" + Uri.encode(pkgName) + "&adType=1005&selfPackageName=" + Uri.encode(Utils.getApp().getPackageName()) + "&auto_download=false&appName=" + Uri.encode(displayName));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                result = true;
            }
        } catch (Exception ignored) {
        }
        return result;
    }

    public static void finishApp(Context context, String pkgName) {
        try {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // forceStopPackage is not part of the public ActivityManager API, so it is looked up
            // by reflection. A missing method or a denied call throws, and the exception is only
            // printed.
            Method method = ActivityManager.class.getMethod("forceStopPackage", String.class);
            method.invoke(manager, pkgName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when the market package is installed and its version code is at least 159. A
     * missing package gives false.
     */
    public static boolean isNeedShow() {
        boolean needShow = false;
        String MARKET_PACKAGENAME = FlareUtils.MARKET_PKGNAME;
        PackageInfo appInfo = null;

        try {
            PackageManager pm = Utils.getApp().getPackageManager();
            if (pm != null) {
                appInfo = pm.getPackageInfo(MARKET_PACKAGENAME, 0);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (appInfo == null)
            return needShow;
        // Compares the legacy int versionCode field against 159.
        if (appInfo.versionCode >= SUPPORT_SEARCH_VERSION) {
            needShow = true;
        }

        return needShow;
    }

}
