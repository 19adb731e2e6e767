/*
 * Answers feature-support questions from three sources: a shared preference flag, system
 * properties read through CommonDeviceInfo, and the secure setting for setup completion. Each
 * property check is true only when the value equals "1", and any exception during the lookup
 * becomes false.
 */
package com.tallalix.sc.common.utils;

import android.content.Context;
import android.provider.Settings;

public class C_SystemInfoUtils {

    public static final String SER_SETUP_COMPLETE  = "user_setup_complete";

    /**
     * Defaults to true, so the feature counts as supported until key_notify_privacy_switch is
     * stored as false.
     */
    public static boolean isSupportCloseNotifyPrivacy(Context mContext) {
        boolean isShow = CommonSharedP.get(mContext, "key_notify_privacy_switch", true);
        return isShow;
    }

    /**
     * Calling equals on the returned string makes the literal "1" the only match, so values such
     * as "0" or "true" give false.
     */
    public static boolean isSmallScreen() {
        try {
            String sSmallscreen = CommonDeviceInfo.getProperties("ro.tallalix.smallscreen_support");

            return sSmallscreen.equals("1");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    // 是否支持网络检测 (ro.build.check_network_support)
    public static boolean isSupportNetworkCheck() {
        try {
            String sSmallscreen = CommonDeviceInfo.getProperties("ro.build.check_network_support");

            return sSmallscreen.equals("1");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 读取关闭充电动画是否支持，0 表示不支持，1 表示支持，属于模组化开关
     */
    public static boolean isSupportCloseChargeAnimation() {
        try {
            String isOpen = CommonDeviceInfo.getProperties("ro.vendor.tallalix.close_chargeam_support");

            return isOpen.equals("1");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    // 是否支持常驻通知控制 (ro.vendor.tallalix.resident.notification)
    public static boolean isResidentNotificationControl(){
        try {
            String isOpen = CommonDeviceInfo.getProperties("ro.vendor.tallalix.resident.notification");
            return isOpen.equals("1");
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Uses 1 as the default, so a device without this setting is treated as having completed
     * setup. Any other stored value returns false.
     */
    public static boolean getSetupComplete(Context mContext) {
        return Settings.Secure.getInt(mContext.getContentResolver(), SER_SETUP_COMPLETE, 1) == 1;
    }
}
