/*
 * Fills a set of ad unit and scenario identifiers once, in the object initializer, according to
 * the running application's package name, and exposes them as mutable fields that callers read
 * directly. The first listed package gets concrete values. The second only reassigns the fields it
 * lists to their declared defaults, and any other package assigns nothing. The initializer runs on
 * first access to any field, so that access must come after CommonApplication can supply a
 * context.
 */
package com.tallalix.libadsprovider.utils

import com.tallalix.sc.common.utils.CommonApplication

/**
 * Fields are public vars, so other code can replace an identifier after the initializer has run,
 * and whatever was written last is what readers see.
 */
object GMAdsIDUtils {
    var APP_ID: String = ""
    var ADS_WIFI_NATIVE_ID: String = ""
    var ADS_INTERSTIAL_GROUP_ID: String = ""
    var ADS_INTERSTIAL_BACK_MAIN_SCENARIO_ID: String = ""
    var ADS_INTERSTIAL_OPTIMIZ_SCENARIO_ID: String = ""
    var ADS_INTERSTIAL_CLEAN_SCENARIO_ID: String = ""
    var ADS_INTERSTIAL_DEEP_CLEAN_SCENARIO_ID: String = ""
    var ADS_INTERSTIAL_BATTERY_SCAN_SCENARIO_ID: String = ""
    var ADS_INTERSTIAL_CLEAN_VIRUS_SCENARIO_ID: String = ""
    var ADS_RENDER_GROUP_ID: String = ""
    var ADS_RECOMMEND_APP_SCENARIO_ID: String = ""
    // 一键优化 原生模板广告
    var ONE_OPTIMIZE_NATIVE_GROUP_ID: String = ""
    var ADS_NOTIFICATION_MANAGEMENT_SCENARIO_ID: String = ""
    var ADS_CLEAN_VIRUS_BOTTOM_SCENARIO_ID: String = ""
    var ADS_EXPRESS_GROUP_ID: String = ""
    var ADS_VIRUS_UP_SCENARIO_ID: String = ""
    var ADS_WEIXIN_CLEAN_TOP_SCENARIO_ID: String = ""
    var INSTALL_AD_ID: String = ""
    var INSTALL_START_SCENARIO_ID: String = ""
    var INSTALL_COMPLETE_SCENARIO_ID: String = ""
    var UNINSTALL_DIALOG_ID: String = ""
    var CHARGING_AD_ID: String = ""
    var ADS_ALL_RECORD_ID: String = ""
    var ADS_SPLASH_ID: String = ""
    var ADS_TANX_APP_KEY: String = ""
    var ADS_TANX_APP_SECRET: String = ""
    var ADS_NOTICE_TIPS_ID: String = ""

    /**
     * Runs once, when the object is first loaded; reassigning a field later does not rerun the
     * package selection.
     */
    init {
        // Matching is on exact package name strings, so a package that matches neither entry keeps
        // every field at its default.
        when (CommonApplication.getContext().packageName) {
            "com.tallalix.secureguard" -> {
                APP_ID = "YOUR_APP_ID"
                ADS_WIFI_NATIVE_ID = "102224215"
                ADS_INTERSTIAL_GROUP_ID = "102224120"
                ADS_INTERSTIAL_BACK_MAIN_SCENARIO_ID = "M11422"
                ADS_INTERSTIAL_OPTIMIZ_SCENARIO_ID = "M10704"
                ADS_INTERSTIAL_CLEAN_SCENARIO_ID = "M13422"
                ADS_INTERSTIAL_DEEP_CLEAN_SCENARIO_ID = "M18141"
                ADS_INTERSTIAL_BATTERY_SCAN_SCENARIO_ID = "M18241"
                ADS_INTERSTIAL_CLEAN_VIRUS_SCENARIO_ID = "M15701"
                ADS_RENDER_GROUP_ID = "102223930"
                ADS_CLEAN_VIRUS_BOTTOM_SCENARIO_ID = "M13682"
                ADS_NOTIFICATION_MANAGEMENT_SCENARIO_ID = "M10667"
                ADS_RECOMMEND_APP_SCENARIO_ID = "M13723"
                ONE_OPTIMIZE_NATIVE_GROUP_ID = "102995848"
                ADS_EXPRESS_GROUP_ID = "102224304"
                ADS_VIRUS_UP_SCENARIO_ID = "M10749"
                ADS_WEIXIN_CLEAN_TOP_SCENARIO_ID = "M13722"
                UNINSTALL_DIALOG_ID = "102224131"
                INSTALL_AD_ID = "102224214"
                INSTALL_START_SCENARIO_ID = "M13504"
                INSTALL_COMPLETE_SCENARIO_ID = "M13701"

                // 充电锁屏ID
                CHARGING_AD_ID = "102224305"
                ADS_ALL_RECORD_ID = "102224303"
                ADS_SPLASH_ID = "102291860"
                ADS_TANX_APP_KEY = "YOUR_TANX_APP_KEY"
                ADS_TANX_APP_SECRET = "YOUR_TANX_APP_SECRET"

                // Only this branch assigns this field and ONE_OPTIMIZE_NATIVE_GROUP_ID; the other
                // branch leaves both of them untouched.
                ADS_NOTICE_TIPS_ID = "102294104"
            }
            "com.android.secureguard" -> {
                // Each assignment here repeats the field's declared default, so for this package
                // the fields end up exactly as if no branch had matched.
                APP_ID = ""
                ADS_WIFI_NATIVE_ID = ""
                ADS_INTERSTIAL_GROUP_ID = ""
                ADS_INTERSTIAL_BACK_MAIN_SCENARIO_ID = ""
                ADS_INTERSTIAL_OPTIMIZ_SCENARIO_ID = ""
                ADS_INTERSTIAL_CLEAN_SCENARIO_ID = ""
                ADS_INTERSTIAL_DEEP_CLEAN_SCENARIO_ID = ""
                ADS_INTERSTIAL_BATTERY_SCAN_SCENARIO_ID = ""
                ADS_INTERSTIAL_CLEAN_VIRUS_SCENARIO_ID = ""
                ADS_RENDER_GROUP_ID = ""
                ADS_CLEAN_VIRUS_BOTTOM_SCENARIO_ID = ""
                ADS_RECOMMEND_APP_SCENARIO_ID = ""
                ADS_NOTIFICATION_MANAGEMENT_SCENARIO_ID = ""
                ADS_EXPRESS_GROUP_ID = ""
                ADS_VIRUS_UP_SCENARIO_ID = ""
                ADS_WEIXIN_CLEAN_TOP_SCENARIO_ID = ""
                UNINSTALL_DIALOG_ID = ""
                INSTALL_AD_ID = ""
                INSTALL_START_SCENARIO_ID = ""
                INSTALL_COMPLETE_SCENARIO_ID = ""
                CHARGING_AD_ID = ""
                ADS_ALL_RECORD_ID = ""
                ADS_SPLASH_ID = ""
                ADS_TANX_APP_KEY = ""
                ADS_TANX_APP_SECRET = ""
            }
        }
    }
}
