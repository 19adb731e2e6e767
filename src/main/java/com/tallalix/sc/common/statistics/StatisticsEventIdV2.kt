/*
 * Holds the string names of statistics events as compile-time constants in one stateless
 * singleton, so every caller reports an event with the same spelling. There are no methods, no
 * mutable state and no required call order. Nothing here sends or stores anything. Chinese section
 * comments name the feature each group belongs to. Most values end in "_c" or "_s", matching the
 * click-entry section and the several show-style groups. Because const val values are inlined into
 * each call site at compile time, an edited string takes effect only once the callers are rebuilt.
 */
package com.tallalix.sc.common.statistics

/**
 * Declared as an object holding only const vals, so it is never instantiated and each constant can
 * be used in annotations and when branches.
 */
object StatisticsEventIdV2 {

    // 点击进入
    const val TOOL_C = "tool_c"
    /**
     * The recorded value is the lowercase string, not the constant name. The two usually match in
     * upper-case form but not everywhere, so trace events by the string.
     */
    const val VIRUS_C = "virus_c"
    const val CLEAN_C = "clean_c"
    const val APP_C = "app_c"
    const val APP_A_1_C = "app_a_1_c"
    const val APP_A_2_C = "app_a_2_c"
    const val APP_A_3_C = "app_a_3_c"
    const val APP_A_4_C = "app_a_4_c"
    const val NOTIFICATION_C = "notification_c"

    /**
     * This unheaded run still uses the "_c" ending, like the click-entry section above it.
     */
    const val SETTING_C = "setting_c"
    const val APP_M_C = "app_m_c"
    const val ME_C = "me_c"
    const val ONE_C = "one_c"
    const val BATTERY_C = "battery_c"
    const val PRIVACY_C = "privacy_c"
    const val SAFE_C = "safe_c"
    const val FLARE_C = "flare_c"
    const val AUTO_C = "auto_c"
    const val LOGIN_C = "login_c"

    /**
     * Every entry here carries the "tool_" prefix. Paired "_on_c" and "_off_c" strings report the
     * two directions of a switch as separate events rather than one event with a value.
     */
    const val TOOL_FLOAT_WINDOW_MANAGER_C = "tool_float_window_manager_c"
    const val TOOL_INTELLIGENT_KNOWLEDGE_SCREEN_C = "tool_intelligent_knowledge_screen_c"
    const val TOOL_INTELLIGENT_POWERSAVING_C = "tool_intelligent_powersaving_c"
    const val TOOL_NOTIFICATION_MANAGER_C = "tool_notification_manager_c"
    const val TOOL_LOCK_FLOAT_DIALOG_MANAGER_C = "tool_lock_float_dialog_manager_c"
    const val TOOL_DEEP_CLEAN_C = "tool_deep_clean_c"
    const val TOOL_TIME_TASK_C = "tool_time_task_c"
    const val TOOL_SCREEN_OFF_CLEAN_C = "tool_screen_off_clean_c"
    const val TOOL_SAVER_POWER_MODEL_C = "tool_saver_power_model_c"
    const val TOOL_RED_PACKAGE_ASSISTANT_C = "tool_red_package_assistant_c"
    const val TOOL_APP_LOCK_C = "tool_app_lock_c"
    const val TOOL_APP_GAME_ENTER_C = "tool_app_game_enter_c"
    const val TOOL_NETWORK_DETECTION_C = "tool_network_detection_c"
    const val TOOL_SMART_WINDOW_C = "tool_smart_window_c"
    const val TOOL_NOTIFICATION_MANAGER_ON_C = "tool_notification_manager_on_c"
    const val TOOL_NOTIFICATION_MANAGER_OFF_C = "tool_notification_manager_off_c"
    const val TOOL_NETWORK_DETECTION_ON_C = "tool_network_detection_on_c"
    const val TOOL_NETWORK_DETECTION_OFF_C = "tool_network_detection_off_c"
    /**
     * This is the only "_s" ending in the tool run; the rest end in "_c".
     */
    const val TOOL_NETWORK_DETECTION_S = "tool_network_detection_s"

    /**
     * The "qq"/"qqno" and "weixin"/"weixinno" pairs differ only by "no". Renaming either side
     * merges or splits their counts.
     */
    const val TOOL_QQ_C = "tool_qq_c"
    const val TOOL_QQNO_C = "tool_qqno_c"
    const val TOOL_WEIXIN_C = "tool_weixin_c"
    const val TOOL_WEIXINNO_C = "tool_weixinno_c"
    const val TOOL_WEBSITE_CHECK_C = "tool_website_check_c"
    const val TOOL_APP_UNINSTALL_C = "tool_app_uninstall_c"
    const val TOOL_APP_SPLIT_C = "tool_app_split_c"
    const val TOOL_APPS_UPGRADE_C = "tool_apps_upgrade_c"

    //截屏
    const val CAPTURE_VIP_CENTER_S = "capture_vip_center_s"
    /**
     * The VIP-center variant and the plain variant are separate strings, so the two entry paths
     * are counted apart.
     */
    const val CAPTURE_S = "capture_s"

    //录屏
    const val TOOL_SCREEN_RECORD_C = "tool_screen_record_c"

    //相册
    const val ALBUM_VIP_CENTER_S = "album_vip_center_s"
    /**
     * This follows the same VIP-center versus plain split as the screenshot pair.
     */
    const val ALBUM_S = "album_s"

    //自动化
    const val AUTO_S = "auto_s"

    //悬浮
    const val FLOAT_S = "float_s"

    //查杀病毒
    const val AUTO_VIRUS_VIP_CENTER_S = "auto_virus_vip_center_s"
    /**
     * Scanning, end and button events each have their own string, so a funnel can be built by
     * counting each stage separately.
     */
    const val AUTO_VIRUS_S = "auto_virus_s"
    const val VIRUS_ING_S = "virus_ing_s"
    const val VIRUS_END_S = "virus_end_s"
    const val VIRUS_BUTTON_A_C = "virus_button_a_c"
    const val VIRUS_BUTTON_C_C = "virus_button_c_c"
    const val VIRUS_BUTTON_I_C = "virus_button_i_c"

    //深度清理
    const val AUTO_CLEAN_VIP_CENTER_S = "auto_clean_vip_center_s"
    /**
     * "clean_end_s" and "clean_end2_s" are distinct events; the trailing 2 is part of the value.
     */
    const val AUTO_CLEAN_S = "auto_clean_s"
    const val CLEAN_ING_S = "clean_ing_s"
    const val CLEAN_END_S = "clean_end_s"
    const val CLEAN_END2_S = "clean_end2_s"
    const val CLEAN_BUTTON_C = "clean_button_c"
    const val CLEAN_BUTTON_1_C = "clean_button_1_c"
    const val CLEAN_BUTTON_2_C = "clean_button_2_c"
    const val CLEAN_BUTTON_3_C = "clean_button_3_c"
    const val CLEAN_BUTTON_4_C = "clean_button_4_c"

    //隐私保护
    const val PRIVACY_1_C = "privacy_1_c"
    const val PRIVACY_2_C = "privacy_2_c"
    /**
     * Each numbered privacy entry has both a "_c" and an "_s" string with the same stem.
     */
    const val PRIVACY_1_S = "privacy_1_s"
    const val PRIVACY_2_S = "privacy_2_s"
    const val PRIVACY_SETTINGOFF_C = "privacy_settingoff_c"
    const val PRIVACY_SETTINGON_C = "privacy_settingon_c"
    const val PRIVACY_SETTINGOFF2_C = "privacy_settingoff2_c"
    const val PRIVACY_SETTINGON2_C = "privacy_settingon2_c"
    const val PRIVACY_SETTINGTIME_C = "privacy_settingtime_c"

    //安全保护
    const val SAFE_S = "safe_s"

    /**
     * These strings sit between the safety and power-saving headings but carry none of their
     * prefixes.
     */
    const val NC_S = "nc_s"
    const val NOTIFICATION_S = "notification_s"
    const val SCREEN_OFF_S = "screen_off_s"
    const val CPU_S = "cpu_s"
    const val APP_1_S = "app_1_s"
    const val APP_2_S = "app_2_s"

    //智能省电
    const val BATTERY_1_S = "battery_1_s"
    /**
     * "app_1_c" and "app_2_c" here are distinct from "app_a_1_c" through "app_a_4_c" in the first
     * group.
     */
    const val BATTERY_NEWS_S = "battery_news_s"
    const val APP_1_C = "app_1_c"
    const val APP_2_C = "app_2_c"
    const val BATTERY_NEWS_C = "battery_news_c"
    const val BATTERY_S = "battery_s"

    //游戏防骚扰
    const val FLARE_S = "flare_s"
    /**
     * The numbered setting events mix on/off pairs with single "_c" strings, so each toggle number
     * has either two events or one.
     */
    const val SETTING_S = "setting_s"
    const val SETTING_1ON_C = "setting_1on_c"
    const val SETTING_1OFF_C = "setting_1off_c"
    const val SETTING_2ON_C = "setting_2on_c"
    const val SETTING_2OFF_C = "setting_2off_c"
    const val SETTING_3_C = "setting_3_c"
    const val SETTING_4_C = "setting_4_c"
    const val SETTING_5ON_C = "setting_5on_c"
    const val SETTING_5OFF_C = "setting_5off_c"
    const val SETTING_6_C = "setting_6_c"
    const val SETTING_7_C = "setting_7_c"
    const val ONE_S = "one_s"
    const val BATTERY_2_S = "battery_2_s"
    const val BATTERY_3_S = "battery_3_s"
    const val CHARGE_1_S = "charge_1_s"
    /**
     * The value is "install_s" although the constant name starts with UNINSTALL_DIALOG. Dashboards
     * see only the string.
     */
    const val UNINSTALL_DIALOG_S = "install_s"
    const val UNINSTALL_DIALOG_AD_S = "install_ad_s"
    const val CHARGE_S = "charge_s"

    /**
     * "banner_1_c" and "banner2_1_c" are separate strings; the digit after "banner" is part of the
     * stem.
     */
    const val BANNER_1_C = "banner_1_c"
    const val BANNER_2_C = "banner_2_c"
    const val BANNER_3_C = "banner_3_c"
    const val BANNER_4_C = "banner_4_c"
    const val BANNER2_1_C = "banner2_1_c"
    const val BANNER2_2_C = "banner2_2_c"
    const val BANNER2_3_C = "banner2_3_c"
    /**
     * The numeric suffixes are literal text in the event name, not parameters. A new threshold
     * needs its own constant.
     */
    const val CLEAN_TEAT_0 = "clean_teat_0"
    const val CLEAN_TEAT_500 = "clean_teat_500"
    const val CLEAN_TEAT_1000 = "clean_teat_1000"
    const val CLEAN_TEAT_1500 = "clean_teat_1500"
    const val CLEAN_TEAT_2000 = "clean_teat_2000"
    /**
     * The value, "set_power_saving_mode", is longer than the constant name and has no "_c"/"_s"
     * ending.
     */
    const val SET_POWER_MODE = "set_power_saving_mode"

    /**
     * These four use a "_click" ending instead of "_c".
     */
    const val DEEP_CLEAN_IMAGE_CLICK = "deep_clean_image_click" //深度清理照片
    const val DEEP_CLEAN_VIDEO_CLICK = "deep_clean_video_click" //深度清理视频
    const val DEEP_CLEAN_AUDIO_CLICK = "deep_clean_audio_click" // 深度清理音乐
    const val DEEP_CLEAN_LARGEFILE_CLICK = "deep_clean_largefile_click" //深度清理大文件

    /**
     * This on/off pair matches the "flare_c" and "flare_s" stems defined earlier.
     */
    const val FLARE_ON_C = "flare_on_c"
    const val FLARE_OFF_C = "flare_off_c"

    // 拉起失败
    const val UNINSTALL_DIALOG_1_C = "install_1_c"
    // 取消按钮
    const val UNINSTALL_DIALOG_2_C = "install_2_c"
    // 拉起失败
    const val UNINSTALL_DIALOG_AD_C = "install_ad_c"

    /**
     * "tool_s" is the single show-style event for the tool stem, separate from the many
     * "tool_..._c" entries.
     */
    const val TOOL_S = "tool_s"

    /**
     * Each "notice_..._c" entry pairs with one destination name, while "notice_s" stands alone for
     * the notice stem.
     */
    const val NOTICE_S = "notice_s"
    const val NOTICE_GUARD_HOME_C = "notice_guard_home_c"
    const val NOTICE_ONE_OPTIMIZATION_C = "notice_one_optimization_c"
    const val NOTICE_CLEAN_SCANNER_C = "notice_clean_scanner_c"
    const val NOTICE_VIRUS_SCANNER_C = "notice_virus_scanner_c"
    const val NOTICE_SETTING_C = "notice_setting_c"
    const val NOTICE_APP_MANAGER_C = "notice_app_manager_c"

    /**
     * "battery_button_1_c" and "battery_button1_c" differ only by an underscore and count as
     * different events.
     */
    const val BATTERY_BUTTON_1_C = "battery_button_1_c"
    const val BATTERY_BUTTON_2_C = "battery_button_2_c"
    const val BATTERY_BUTTON_3_C = "battery_button_3_c"
    const val BATTERY_BUTTON_4_C = "battery_button_4_c"
    const val BATTERY_1_ONE_C = "battery_1_one_c"
    const val BATTERY_3_1_C = "battery_3_1_c"
    const val BATTERY_3_2_C = "battery_3_2_c"
    /**
     * "battery_button2_s_c" places "_s" before "_c", so it does not fit either ending pattern.
     */
    const val BATTERY_BUTTON1_C = "battery_button1_c"
    const val BATTERY_BUTTON2_C = "battery_button2_c"
    const val BATTERY_BUTTON3_C = "battery_button3_c"
    const val BATTERY_BUTTON2_S_C = "battery_button2_s_c"

    // 一键加速
    const val ONE_END_C = "one_end_c"
    /**
     * 显示安装提示
     */
    const val PACKAGE_INSTAL_SHOW = "package_instal_show"

    /**
     * 安装失败
     */
    const val PACKAGE_INSTAL_ERROR = "package_instal_error"

    /**
     * 安装成功
     */
    const val PACKAGE_INSTAL_SUCCESS = "package_instal_success"

    /**
     * 进入到第三方锁屏管理
     */
    const val PACKAGE_LOCK_SCREE_MANAGER_C = "package_lock_scree_manager_c"

    /**
     * 不需要确认清除安装包
     */
    const val PACKAGE_NO_VERIFY_CANCEL_INSTALL_CLICK_C = "package_no_verify_cancel_install_click_c"

    /**
     * 不需要确认安装按键点击
     */
    const val PACKAGE_NO_VERIFY_INSTALL_CLICK_C = "package_no_verify_install_click_c"

    /**
     * 不需要确认完成按键点击
     */
    const val PACKAGE_NO_VERIFY_FINISH_CLICK_C = "package_no_verify_finish_click_c"

    /**
     * 进入到其他应用市场的情况[2]
     */
    const val PACKAGE_GO_MARKET_FROM_OTHER_MARKET_2_C = "package_go_market_from_other_market_2_c"

    /**
     * 进入到其他应用商场的情况[5]
     */
    const val PACKAGE_GO_MARKET_FROM_OTHER_MARKET_5_C = "package_go_market_from_other_market_5_c"

    /**
     * 完成点按次数[7]
     */
    const val PACKAGE_ENTER_VERIFICATION_CODE_7_S = "package_enter_verification_code_7_s"

    /**
     * 点击管家确保渠道的清理单击事件
     */
    const val PACKAGE_CHANNEL_CLEAN_UP_C = "package_channel_clean_up_c"

    /**
     * 点击马上清理按钮
     */
    const val PACKAGE_CLICK_CLEAN_NOW_C = "package_click_clean_now_c"

    /**
     * 点击更多按钮，进入到应用市场
     */
    const val PACKAGE_GO_MARKET_FROM_MORE_C = "package_go_market_from_more_c"

    /**
     * 一键打开安装授权页面按钮点击
     */
    const val PACKAGE_OPEN_INSTALL_PAGE_S = "package_open_install_page_s"

    /**
     * 需要确认清除安装包
     */
    const val PACKAGE_VERIFY_CANCEL_INSTALL_CLICK_C = "package_verify_cancel_install_click_c"

    /**
     * 需要确认安装按键点击
     */
    const val PACKAGE_VERIFY_INSTALL_CLICK_C = "package_verify_install_click_c"

    /**
     * 需要确认完成按键点击
     */
    const val PACKAGE_VERIFY_FINISH_CLICK_C = "package_verify_finish_click_c"

}
