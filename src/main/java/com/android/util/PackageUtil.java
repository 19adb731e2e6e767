/*
 * Looks up installed packages through PackageManager: icon, label, requested permissions, this
 * app's version name, and whether a package is a system app. A package missing from the device
 * yields null, an empty string or false, depending on the method. A separate check tests a package
 * name against a string stored in shared preferences under the key vipApp.
 */
package com.android.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.tallalix.sc.common.utils.CommonSharedP;

public class PackageUtil {

    /**
     * Returns null when the package is not installed.
     */
    public static Drawable getAppIconByPackageName(Context context, String pkg) {
        Drawable drawable = null;
        try {
            drawable = context.getPackageManager().getApplicationIcon(pkg);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return drawable;
    }
    public static String getAppNameFromPkg(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        String Name = "";
        try {
            ApplicationInfo info = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            Name = pm.getApplicationLabel(info).toString();
        } catch (PackageManager.NameNotFoundException e) {
            // unknown package: keep the empty name
        }
        return Name;
    }
    public static String[] getAppPremission(Context context, String pkg) {
        String[] requestedPermissions = null;
        try {
            PackageInfo pack = context.getPackageManager().getPackageInfo(pkg, PackageManager.GET_PERMISSIONS);
            // requestedPermissions itself is null when the package declares none, so callers see
            // null in both cases.
            requestedPermissions = pack.requestedPermissions;
        } catch (PackageManager.NameNotFoundException e) {
           return null;
        }
        return requestedPermissions;
    }
    public static String getVersionName(Context context) {
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    public static boolean isTallalixApp(Context context, String pkg) {
       String s = CommonSharedP.get(context, "vipApp","");
         if(!TextUtils.isEmpty(s)){
             // This is a plain substring test on the stored string, so a name contained within a
             // longer stored name also matches.
             return s.contains(pkg);
         }
        return false;
    }
    public static boolean isSystem(Context context, String pkgName) {
        PackageInfo pi = null;
        boolean matchFlag = false;
        try {
            pi = context.getPackageManager().getPackageInfo(pkgName, 0);
        } catch (Throwable e) {}
        if (pi != null) {
            // FLAG_SYSTEM has the value 1, so comparing the masked flags with 1 tests that bit.
            boolean isSysApp = (pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 1;
            boolean isSysUpd = (pi.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0;
            if (isSysApp || isSysUpd) {
                matchFlag = true;
            }
        }
        return matchFlag;
    }
}
