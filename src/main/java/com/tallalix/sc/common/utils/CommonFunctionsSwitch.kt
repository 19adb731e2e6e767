/*
 * Holds the string keys used to store and read feature switches, config versions, a device id, an
 * active time and black-list state, so that code reading and writing a setting can share one key
 * text.
 */
package com.tallalix.sc.common.utils

object CommonFunctionsSwitch {

    /**
     * Being const val, each value is copied into every use site at compile time, and changing a
     * value changes the stored key, so data saved under the old text is no longer found.
     */
    const val KEY_FUNCTIONS_SWITCH_VERSION = "key_functions_switch_version"
    const val KEY_CHARGING_ADS_SWITCH = "key_charging_ads_switch"
    const val KEY_GO_PUSH_SWITCH = "key_go_push_switch"
    const val KEY_GO_PUSH_SWITCH_LOCAL = "key_go_push_switch_local"
    const val KEY_POPLAYER_SWITCH = "key_poplayer_switch"
    const val KEY_STORAGE_INSUFFICIENT_SWITCH = "key_storage_insufficient_switch"
    const val KEY_PUSH_AD_SWITCH = "key_push_ad_switch"
    const val KEY_UM_NOTICE_AD_SWITCH = "key_um_notice_ad_switch"
    const val KEY_INSTALL_VERIFICATION_SWITCH = "key_install_verification_switch"
    const val KEY_DOWNLOAD_NOTICE_SWITCH = "key_two_download_switch_switch"
    const val KEY_UNINSTALL_COMPLETE_NOTICE_SWITCH_STATUS =
        "key_uninstall_complete_notice_switch_status"
    const val KEY_BATTERY_ICON_CONFIG_SWITCH = "key_battery_icon_config_switch"
    const val KEY_GRAY_EFFECT_SWITCH = "key_gray_effect_switch"
    const val KEY_FUNCTIONS_CONFIG_VERSION = "key_functions_config_version"
    const val KEY_DEVICES_UDID = "key_devices_udid"
    const val KEY_ACTIVE_TIME = "key_active_time"
    const val BLACK_LIST_DATE = "black_list_date"
    const val IS_BLACK_USER = "is_black_user"
}
