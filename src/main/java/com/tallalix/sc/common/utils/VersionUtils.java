package com.tallalix.sc.common.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;

public class VersionUtils {
    private static  String tallalixOSVersion = "";
    private static boolean isOptimize;
    private static boolean sIsOversea ;
    private static final String STATISTIC_PKG = "com.tallalix.lite.statistic";

    /**
     * Only a true result is cached, so a false one is recomputed on every call. The result is true
     * only when com.tallalix.lite.statistic is installed with FLAG_SYSTEM set; a missing package
     * gives false.
     */
    public static boolean isOptimize() {
        if (!isOptimize){
            int pkgFlag = 0;
            if (!StringUtils.isSpace(STATISTIC_PKG)){
                try {
                    PackageManager pm = Utils.getApp().getPackageManager();
                    ApplicationInfo info = pm.getApplicationInfo(
                            STATISTIC_PKG , 0);
                    pkgFlag = ((info.flags & ApplicationInfo.FLAG_SYSTEM ) != 0 ) ? 1 : 0;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
            isOptimize = pkgFlag != 0;
            return  isOptimize;
        }else {
            isOptimize = true;
            return isOptimize;
        }
    }

    /**
     * False until setOversea is called. The value lives only in memory.
     */
    public static boolean isOversea() {
        return sIsOversea;
    }

    public static void setOversea(boolean oversea) {
        sIsOversea = oversea;
    }

    /**
     * Always returns true.
     */
    public static boolean isTallalixOS() {
        return true;
    }
}
