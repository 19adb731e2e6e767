/*
 * Holds the string IDs and keys for statistics events covering ads, charging, app install and
 * uninstall, Wi-Fi, cleaning and security screens. Each is a const val, so its text is inlined
 * into every caller at compile time: a changed value reaches callers only once they are rebuilt,
 * and it changes the name that gets recorded. The values mix several styles side by side:
 * lowercase with underscores, camel or Pascal case, and underscore-joined prefixes. Many are
 * defined as an event ID next to a count key, and the Adroi groups repeat one set of stage
 * suffixes under different prefixes.
 */
package com.tallalix.sc.common.statistics

/**
 * 广告操作 统计事件 ID
 */
object ADStatisticsEventIds {
    /**
     * Begins the lowercase, underscore-joined IDs ending in _ads that run down to AD_SKIPPED.
     */
    const val AD_RENDER_SUCCESS = "render_success_ads"
    const val INTERSTIAL_AD_REQUEST = "request_ads" //插屏广告请求
    const val INTERSTIAL_AD_READY = "ready_ads" //插屏广告准备完毕
    const val AD_SHOW = "show_ads" //广告展示
    const val AD_SHOW_FAIL = "show_fail_ads" //广告渲染失败
    const val AD_CLICK = "click_ads" //广告点击
    const val AD_SKIPPED = "skipped_ads" //广告关闭
    /**
     * From here to CLICK_SETTINGS the values are lowercase without the _ads ending, and each value
     * is its constant name written in lowercase.
     */
    const val SHOW_CHARGEING_ANIMATION = "show_chargeing_animation"
    const val OPEN_CHARGE_PAGE = "open_charge_page"
    const val CLICK_CHARGE_GUARD = "click_charge_guard"
    const val CLICK_SWITCH_SAVER_MODEL = "click_switch_saver_model"
    const val OPEN_SAVER_PAGE = "open_saver_page"
    const val OPEN_CHECK_POWER_PAGE = "open_check_power_page"
    const val CLICK_CHECK_POWER = "click_check_power"
    /**
     * CLICK_ON and CLICK_OFF carry no feature name in their text, only the words click_on and
     * click_off.
     */
    const val CLICK_ON = "click_on"
    const val CLICK_OFF = "click_off"
    const val CHARGE_CHARGING_PROTECTION_COUNT = "charge_charging_protection_count"

    const val CLICK_APP_UNINTALL = "click_app_unintall"
    const val CLICK_APP_UPDATE = "click_app_update"

    const val ONE_CLICK_OPTIMIZATION = "one_click_optimization"

    const val CLICK_NEWS = "click_news"
    const val CLICK_SETTINGS = "click_settings"

    /**
     * The Type values are camel case; RECOMMEND_APP_ADROI_ADS_TYPE and SC_ADROI_BACK_MAIN_TYPE
     * start with a capital letter, and the others start lowercase.
     */
    const val BAIDU_ADS_UINSTALL_TYPE = "baiduAdsUinstallType"
    const val ADROI_ADS_TYPE = "adroiAdsType"
    const val ADROI_ADS_UINSTALL_TYPE = "adroiAdsUinstallType"
    const val RECOMMEND_APP_ADROI_ADS_TYPE = "RecommendAppAdroiAdsType"
    const val ADROI_ADS_FLARE_TYPE = "adroiAdsFlareType"
    const val SC_ADROI_BACK_MAIN_TYPE = "AdroiBackMainType"
    /**
     * From here to UNINSTALL_APP_DIALOG_AD the placement names are Pascal case and each one ends
     * in Ad.
     */
    const val VRIUS_CLEAN_DONE_TOP_AD = "VriusCleanTopAd"
    const val VRIUS_CLEAN_DONE_BOTTOM_AD = "VriusCleanBottomAd"
    const val WEXIN_CLEAN_TOP_AD = "WeixinCleanTopAd"
    const val RUBBISH_CLEAN_TOP_AD = "RubbishCleanTopAd"
    const val USAGE_STATISTICS_DETAILS_AD = "UsageStatisticsDetailsAd"
    const val WIFI_RECOMMEND_AD = "WifiRecommendAd"
    const val UNINSTALL_APP_DIALOG_AD = "UninstallAppDialogAd"

    //百度卸载广告
    const val UINSTALL_BAIDU_AD_REQUEST = "baidu_ads_uinstall_load_start"//百度广告-->请求广告
    /**
     * With the request ID above, the uninstall IDs share the prefix baidu_ads_uinstall_, followed
     * by load_ or ad_ and then the step.
     */
    const val UINSTALL_BAIDU_AD_ERROR = "baidu_ads_uinstall_load_data_error"//百度广告-->请求失败
    const val UINSTALL_BAIDU_AD_CLICK = "baidu_ads_uinstall_ad_click"//百度广告-->点击展示
    const val UINSTALL_BAIDU_AD_CONTENT_CLICK = "baidu_ads_uinstall_ad_content_click"//百度广告-->点击内容

    //ADROI应用已安装通知广告
    const val SC_ADROI_APP_INSTALL_ICON = "Adroi_App_Installing_" //安装apk通知

    //ADROI应用卸载弹窗（小icon）广告
    const val SC_ADROI_APP_UINSTALL_ICON = "Adroi_App_Uinstall_Icon_"

    //ADROI应用卸载弹窗（大icon）广告
    const val SC_ADROI_APP_UINSTALL_BIG_ICON = "Adroi_App_Uinstall_Big_Icon_"

    //ADROI应用欢迎页
    const val SC_ADROI_APP_SPLASH = "Adroi_APP_Splash_"

    //ADROI应用所有广告上报事件记录
    const val SC_ADROI_ALL_RECORD = "Adroi_All_Record_"

    //ADROI Flare FloatButton广告
    const val SC_ADROI_FLARE_ = "Adroi_flare_"

    //ADROI Wifi广告
    const val SC_ADROI_WIFI = "Adroi_Wifi_"

    //ADROI Wifi通知栏广告
    const val SC_ADROI_WIFI_NOTIFICATION = "Adroi_Wifi_Notification_"
    /**
     * Unlike the Adroi constants around it, this value has no trailing underscore and no Adroi
     * word.
     */
    const val WIFI_CONNECTED_SUCCESS_MCP_EVENT = "WiFiConnectedSucessMCPEvent"

    //ADROI 垃圾清理完成页下面的移动卡片广告
    const val SC_ADROI_RUBBISH_CLEAN_DONE_DOWN = "Adroi_Rubbish_Clean_Done_Down_"

    //ADROI 病毒清理完成页下面的移动卡片广告
    const val SC_ADROI_VRIUS_CLEAN_DONE_DOWN = "Adroi_Vrius_Clean_Done_Down_"

    //QQ防打扰清理完成页下面的移动卡片广告
    const val SC_QQ_ADROI_RUBBISH_CLEAN_DONE_DOWN = "QQ_Adroi_Rubbish_Clean_Done_Down_"

    //QQ防打扰清理完成页上面的移动卡片广告
    const val SC_QQ_ADROI_RUBBISH_CLEAN_DONE_UP = "QQ_Adroi_Rubbish_Clean_Done_Up_"

    //微信防打扰清理完成页下面的移动卡片广告
    const val SC_WEXIN_ADROI_RUBBISH_CLEAN_DONE_DOWN = "Weixin_Adroi_Rubbish_Clean_Done_Down_"

    /**
     * Pairs an event ID with a count key; the _EVENT and _COUNT pattern repeats through the rest
     * of this object.
     */
    const val UM_NOTICE_ADROI_SWITCH_STATUS_EVENT = "UmNoticeSwitchStatusEvent"//管家启动广告开关总数状况
    const val UM_NOTICE_ADROI_SWITCH_STATUS_COUNT = "UmNoticeSwitchStatusCount"//管家启动广告开关总数状况-COUNT

    //統計事件更新之後的广告key
    const val ONE_OPTIMIZATION_AD = "OneOptimizInterstialAd"//一键优化插屏广告
    /**
     * MainBackInterstial lacks the Ad ending that ONE_OPTIMIZATION_AD and
     * CLEAN_RUBBISH_INTERSTIAL_AD carry.
     */
    const val MAIN_BACK_INTERSTIAL_AD = "MainBackInterstial"//主界面返回插屏广告
    const val NOTIFICATION_MANAGER_AD = "NotificationManagerAd"//涌起广告
    const val CLEAN_RUBBISH_INTERSTIAL_AD = "CleanRubbishInterstialAd"//全盘清理插屏广告
    const val OPEN_DEEP_PAGE = "OpenDeepPage"//打开深度清理页面
    const val GM_ADS_EVENT = "GMAdsEvent"//穿山甲广告所有事件的统计
    const val CHARGING_AD = "ChargingAd"//充电广告事件统计
    const val CHARGE_GUARD_CLICK_COUNT_EVENT = "ChargeGuardClickCountEvent"//充电页面点击充电保护事件统计
    /**
     * Only the trailing Event tells this key apart from the one above. Picking the wrong one of
     * the pair still compiles and records under the other name.
     */
    const val CHARGE_GUARD_CLICK_COUNT = "ChargeGuardClickCount"//充电页面点击充电保护事件统计
    const val CHARGING_AD_SWITCH_STATUS_EVENT = "ChargingAdSwitchStatusEvent"//充电广告开关事件统计
    const val CHARGING_AD_SWITCH_STATUS_COUNT = "ChargingAdSwitchStatusCount"//充电广告开关事件统计
    const val SETTING_SWITCH_STATUS_EVENT = "SettingSwitchStatusEvent"//设置界面广告开关事件统计
    const val SETTING_DISPLAY_NOFITICATION_SWITCH_STATUS = "DisplayOnNofiticationSwitchStatus"//设置界面常驻通知栏开关事件统计
    /**
     * The value names no setting, only the words SwitchStatus. It is unique in this object only
     * because no other constant uses that text.
     */
    const val SETTING_UNINSTALL_TIPS_SWITCH_STATUS = "SwitchStatus"//设置界面卸载提示开关事件统计
    const val WIFI_NOTIFICATION_DIALOG_EVENT = "WiFiNotificationDialogEvent"//Wifi广告开关事件统计
    const val WIFI_NOTIFICATION_DIALOG_SWITCH_STATUS_COUNT = "WiFiNotificationDialogSwitchStatusCount"//Wifi广告开关事件统计
    const val WIFI_ADS_SWITCH_STATUS_EVENT = "WifiAdsDialogSwitchStatusEvent"//Wifi弹框广告开关事件统计
    const val WIFI_ADS_SWITCH_STATUS_COUNT = "WifiAdsSwitchStatusCount"//Wifi弹框广告开关事件统计
    const val NOTIFICATION_RECOMMEND_SWITCH_STATUS_EVENT =
            "NotificationRecommendSwitchStatusEvent"//通知栏菜单卡片广告开关事件统计
    /**
     * The value leaves out the words Ads and Switch found in the constant name, so search by the
     * value when tracing it.
     */
    const val NOTIFICATION_RECOMMEND_ADS_SWITCH_STATUS_COUNT =
            "NotificationRecommendStatusCount"//通知栏菜单卡片广告开关事件统计
    const val SHARE_COUNT_EVENT = "ShareEvent"//分享事件统计
    /**
     * This is the count key for SHARE_COUNT_EVENT. Its name ends in KEY instead of COUNT, but the
     * value follows the same Count pattern.
     */
    const val SHARE_CONUT_KEY = "ShareCount"//分享事件统计
    const val MARKET_GUIDE_COUNT_EVENT = "MarketGuideCountEvent"//引导强评成功事件
    const val MARKET_GUIDE_COUNT = "MarketGuideCount"//引导强评成功事件

    //应用-推荐应用添加事件 start
    const val RECOMMEND_APP_GO_MARKET_CLICK_COUNT = "RecommendAppGoMarketClickCount"//推荐应用安装次数
    /**
     * The install start and done placements use the Pascal case, Ad-ending style and not the
     * RecommendApp_ prefix of the recommended-app Adroi IDs below.
     */
    const val APP_INSTALL_START_AD = "AppInstallStartAd"
    const val APP_INSTALL_DONE_AD = "AppInstallDoneAd"

    //应用-推荐应用添加事件 end
    //微信分享事件统计
    const val WEIXIN_SHARE = "WEIXIN"

    //推荐应用Adroi广告
    const val RECOMMEND_APP_AD_REQUEST = "RecommendApp_Adroi_Native_Load_start"
    /**
     * Each recommended-app Adroi ID is RecommendApp_Adroi_Native_ plus one of nine stages. The
     * uninstall set below repeats the same nine stages under Uinstall_Adroi_Native_, so a stage
     * added to one set has no counterpart in the other until it is added there too.
     */
    const val RECOMMEND_APP_AD_REQUEST_FAILED = "RecommendApp_Adroi_Native_Load_AdFailed"
    const val RECOMMEND_APP_AD_REQUEST_READY = "RecommendApp_Adroi_Native_Load_AdReady"
    const val RECOMMEND_APP_AD_SHOW = "RecommendApp_Adroi_Native_Ad_Show"
    const val RECOMMEND_APP_AD_RENDER_SUCCESS = "RecommendApp_Adroi_Native_Ad_RenderSuccess"
    const val RECOMMEND_APP_AD_RENDER_FAILED = "RecommendApp_Adroi_Native_Ad_RenderFail"
    const val RECOMMEND_APP_AD_CLICK = "RecommendApp_Adroi_Native_Ad_Click"
    const val RECOMMEND_APP_AD_CLOSE = "RecommendApp_Adroi_Native_Ad_Close"
    const val RECOMMEND_APP_AD_ERROR = "RecommendApp_Adroi_Native_Ad_Error"

    //开屏Adroi
    const val SPLASH_AD_REQUEST = "Adroi_Splash_Ad_Request"
    /**
     * The splash set has only request, show, failure and click; it has no ready, render or close
     * IDs.
     */
    const val SPLASH_AD_SHOW = "Adroi_Splash_Ad_Show"
    const val SPLASH_AD_FAILED = "Adroi_Splash_Ad_Failed"
    const val SPLASH_AD_CLICK = "Adroi_Splash_Ad_Click"

    //Flare Adroi
    const val FLARE_AD_REQUEST = "Adroi_flare_Ad_Id_loading"
    /**
     * Flare IDs share the prefix Adroi_flare_Ad_Id_ and name their render steps with
     * Express_Render_. FLARE_AD_CLOSE also uses that render wording.
     */
    const val FLARE_AD_REQUEST_FAILED = "Adroi_flare_Ad_Id_AdFailed"
    const val FLARE_AD_REQUEST_READY = "Adroi_flare_Ad_Id_AdReady"
    const val FLARE_AD_SHOW = "Adroi_flare_Ad_Id_Show"
    const val FLARE_AD_RENDER_SUCCESS = "Adroi_flare_Ad_Id_Express_Render_Success"
    const val FLARE_AD_RENDER_FAILED = "Adroi_flare_Ad_Id_Express_Render_Fail"
    /**
     * The render timeout stage has no counterpart in the recommended-app, splash or uninstall
     * sets.
     */
    const val FLARE_AD_RENDER_TIMEOUT = "Adroi_flare_Ad_Id_Express_Render_Timeout"
    const val FLARE_AD_CLICK = "Adroi_flare_Ad_Id_Click"
    const val FLARE_AD_CLOSE = "Adroi_flare_Ad_Id_Express_Render_Close"
    const val FLARE_AD_ERROR = "Adroi_flare_Ad_Id_Error"

    //卸载Adroi
    const val UINSTALL_ADROI_AD_REQUEST = "Uinstall_Adroi_Native_Load_start"
    const val UINSTALL_ADROI_AD_REQUEST_FAILED = "Uinstall_Adroi_Native_Load_AdFailed"
    const val UINSTALL_ADROI_AD_REQUEST_READY = "Uinstall_Adroi_Native_Load_AdReady"
    const val UINSTALL_ADROI_AD_SHOW = "Uinstall_Adroi_Native_Ad_Show"
    const val UINSTALL_ADROI_AD_RENDER_SUCCESS = "Uinstall_Adroi_Native_Ad_RenderSuccess"
    const val UINSTALL_ADROI_AD_RENDER_FAILED = "Uinstall_Adroi_Native_Ad_RenderFail"
    const val UINSTALL_ADROI_AD_CLICK = "Uinstall_Adroi_Native_Ad_Click"
    const val UINSTALL_ADROI_AD_CLOSE = "Uinstall_Adroi_Native_Ad_Close"
    const val UINSTALL_ADROI_AD_ERROR = "Uinstall_Adroi_Native_Ad_Error"

    //深度清理
    const val DEEP_CLEAN_CLICK_COUNT = "DeepCleanClickCount"//点击深度清理
    /**
     * Here the count key comes first and the event ID second, the reverse of the earlier pairs.
     * The security pairs below keep this order.
     */
    const val DEEP_CLEAN_CLICK_EVENT = "DeepCleanClickEvent"

    //安全引擎采集
    const val SECURITY_FEATURE_CLICK_COUNT = "SecurityFeatureClickCount" //安全专项点击次数
    const val SECURITY_FEATURE_CLICK_COUNT_EVENT = "SecurityFeatureClickCountEvent"

    const val SECURITY_NOTIFICATION_CLICK_COUNT = "SecurityNotificationClickCount" //安全专项通知点击次数
    const val SECURITY_NOTIFICATION_CLICK_COUNT_EVENT = "SecurityNotificationClickCountEvent"

    const val SECURITY_PAGE_COUNT = "SecurityPageCount" //安全体检页打开次数
    const val SECURITY_PAGE_COUNT_EVENT = "SecurityPageCountEvent"

    /**
     * Has no Event partner, unlike the three security counts above it.
     */
    const val SECURITY_PPERMISSION_WHITELIST_COUNT = "SecurityPPermissionWhitelistCount" //权限白名单点击次数

    const val SECURITY_FUSION_EVENT = "SecurityFusionEvent"

    /**
     * The name and the value put Start and Fusion in a different order. The value ends in Count
     * and shares the SecurityFusion stem with SECURITY_FUSION_EVENT.
     */
    const val SECURITY_START_FROM_FUSION = "SecurityFusionStartCount"
}
