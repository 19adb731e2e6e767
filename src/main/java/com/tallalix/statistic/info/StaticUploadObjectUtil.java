package com.tallalix.statistic.info;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.provider.Settings;

import com.tallalix.sc.common.utils.CommonDeviceInfo;
import com.tallalix.sc.common.utils.CommonPackage;

import java.util.Locale;

/**
 * Device facts for the statistics upload: firmware channel/customer properties, this app's version,
 * the home launcher, and the first-run markers that the launcher keeps in Settings.System.
 */
public class StaticUploadObjectUtil {
    private static final String KEY_AID = "statistic_android_id";
    private static final String KEY_IS_FIRST = "statistic_is_first";
    private static final String KEY_IS_IMSI_FIRST = "statistic_is_imsi_first";

    public static String getProperties(String key, String defValue) {
        return CommonDeviceInfo.getReflectSystemPropertyValue(key, defValue);
    }

    public static String getRofchno() {
        return CommonDeviceInfo.getTallalixChannel();
    }

    public static String getRofcusno() {
        return CommonDeviceInfo.getTallalixCustomer();
    }

    public static String getRofcusbr() {
        return getProperties("ro.build.freemeos_customer_br", "");
    }

    /** Firmware version. */
    public static String getVer() {
        return getProperties("ro.build.version.freemeos", "");
    }

    public static String getVersion(Context context) {
        return CommonPackage.getVersionName(context);
    }

    public static int getVersionCode(Context context) {
        return CommonPackage.getVersionCode(context);
    }

    public static String getLanguage(Context context) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        return locale.getLanguage() + "_" + locale.getCountry();
    }

    /** Package of the default home app, "" when there is none. */
    public static String getHomeLauncher(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
        return info == null || info.activityInfo == null ? "" : info.activityInfo.packageName;
    }

    public static String getAndroidId(Context context) {
        return CommonDeviceInfo.getAndroidId(context);
    }

    private static String getSetting(Context context, String key) {
        return Settings.System.getString(context.getContentResolver(), key);
    }

    private static void putSetting(Context context, String key, String value) {
        Settings.System.putString(context.getContentResolver(), key, value);
    }

    public static String getAndoidIdFromSetting(Context context) {
        return getSetting(context, KEY_AID);
    }

    public static void putAndoidIdToSetting(Context context, String value) {
        putSetting(context, KEY_AID, value);
    }

    public static String getIsFirstFromSetting(Context context) {
        return getSetting(context, KEY_IS_FIRST);
    }

    public static void putIsFirstToSetting(Context context, String value) {
        putSetting(context, KEY_IS_FIRST, value);
    }

    public static String getIsImsiFirstFromSetting(Context context) {
        return getSetting(context, KEY_IS_IMSI_FIRST);
    }

    public static void putIsImsiFirstToSetting(Context context, String value) {
        putSetting(context, KEY_IS_IMSI_FIRST, value);
    }
}
