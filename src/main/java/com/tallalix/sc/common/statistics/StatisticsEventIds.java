/*
 * Holds a flat set of public static final String constants that name statistics events and
 * counters for the app's features, settings switches and ad placements. The class has no methods
 * and no instance state, so callers read the fields directly through the class name. Each field is
 * a compile-time constant set from a literal, so Java copies its value into every class that
 * references it, and a changed value only reaches a caller once that caller is recompiled. Field
 * names and values differ in places (FLARE_BANNER_SHOW_CLICK_EVENT holds FlareBannerShowEvent), so
 * match on the value, not the name.
 */
package com.tallalix.sc.common.statistics;

public class StatisticsEventIds {

    /**
     * 分享数据
     */
    public static final String SHARE_CONUT_KEY = "ShareCount";
    /**
     * Value is all upper case, unlike the CamelCase keys beside it, and String.equals is
     * case-sensitive, so only the exact same casing matches it.
     */
    public static final String WEIXIN_SHARE = "WEIXIN";
    /**
     * Several features here have a Count value and an Event value, as at the share, charge-guard
     * and security-page fields, but the class does not tie a pair together; each is an independent
     * constant.
     */
    public static final String SHARE_COUNT_EVENT = "ShareEvent";

    /**
     * 充电保护点击总数据
     */
    public static final String CHARGE_GUARD_CLICK_COUNT = "ChargeGuardClickCount";
    /**
     * Differs from the click-count value above only by the trailing Event.
     */
    public static final String CHARGE_GUARD_CLICK_COUNT_EVENT = "ChargeGuardClickCountEvent";

    /**
     * 工具箱中进入找回手机页面事件数据
     */
    public static final String SECURITY_TOOL_CLICK_COUNT_EVENT = "SecurityToolClickCountEvent";

    /**
     * 进入找回手机页的保护按钮总数据
     */
    public static final String SECURITY_FEATURE_CLICK_COUNT = "SecurityFeatureClickCount";
    /**
     * As with the charge-guard pair, the event value is the count value plus Event, so the two
     * strings differ in that one word.
     */
    public static final String SECURITY_FEATURE_CLICK_COUNT_EVENT = "SecurityFeatureClickCountEvent";

    /**
     * 安全卫士事件数据
     */
    public static final String SECURITY_START_FROM_FUSION = "SecurityFusionStartCount";
    /**
     * Pairs with the count field above, whose value SecurityFusionStartCount orders its words
     * differently from its field name; search by value when tracing either one.
     */
    public static final String SECURITY_FUSION_EVENT = "SecurityFusionEvent";
    public static final String SECURITY_PAGE_COUNT = "SecurityPageCount";
    public static final String SECURITY_PAGE_COUNT_EVENT = "SecurityPageCountEvent";
    /**
     * Has no matching Event field in this group, unlike the page and notification counters around
     * it.
     */
    public static final String SECURITY_PPERMISSION_WHITELIST_COUNT = "SecurityPPermissionWhitelistCount";
    public static final String SECURITY_NOTIFICATION_CLICK_COUNT = "SecurityNotificationClickCount";
    public static final String SECURITY_NOTIFICATION_CLICK_COUNT_EVENT = "SecurityNotificationClickCountEvent";

    /**
     * 深度清理耗电使用
     */
    public static final String DEEP_CLEAN_CLICK_COUNT = "DeepCleanClickCount";
    public static final String DEEP_CLEAN_CLICK_EVENT = "DeepCleanClickEvent";
    /**
     * Value ends in neither Count nor Event, unlike the two fields above it.
     */
    public static final String OPEN_DEEP_PAGE = "OpenDeepPage";

    /**
     * Banner厂商Count
     */
    public static final String FLARE_BANNER_COUNT = "FlareBannerCount";
    /**
     * The field name mentions both show and click, but the value carries only Show.
     */
    public static final String FLARE_BANNER_SHOW_CLICK_EVENT = "FlareBannerShowEvent";


    /**
     * 话题小铃铛总数据
     */
    public static final String MARKET_GUIDE_COUNT = "MarketGuideCount";
    public static final String MARKET_GUIDE_COUNT_EVENT = "MarketGuideCountEvent";

    /**
     * 推荐APP页面进入应用商店点击总数据
     */
    public static final String RECOMMEND_APP_GO_MARKET_CLICK_COUNT = "RecommendAppGoMarketClickCount";


    /**
     * 充电保护事件总数据
     */
    public static final String CHARGE_CHARGING_PROTECTION_COUNT = "charge_charging_protection_count";

    /**
     * 友盟广告事件数据
     */
    public static final String UMENG_AD_EVENT = "umeng_ad_event";

    /**
     * 闪屏广告Event NAME
     */
    public static final String SPLASH_AD_REQUEST = "Adroi_Splash_Ad_Request";
    /**
     * The four splash values share one prefix and differ only by a final Request, Click, Show or
     * Failed word.
     */
    public static final String SPLASH_AD_CLICK = "Adroi_Splash_Ad_Click";
    public static final String SPLASH_AD_SHOW = "Adroi_Splash_Ad_Show";
    public static final String SPLASH_AD_FAILED = "Adroi_Splash_Ad_Failed";

    public static final String WIFI_ADS_SWITCH_STATUS_EVENT = "WifiAdsDialogSwitchStatusEvent";
    /**
     * The field name says ADROI but the value does not; its counter partner below holds
     * UmNoticeSwitchStatusCount.
     */
    public static final String UM_NOTICE_ADROI_SWITCH_STATUS_EVENT = "UmNoticeSwitchStatusEvent";

    /**
     * One event key serves the settings switches, while each switch counter below carries its own
     * Count value.
     */
    public static final String SETTING_SWITCH_STATUS_EVENT = "SettingSwitchStatusEvent";
    public static final String WIFI_ADS_SWITCH_STATUS_COUNT = "WifiAdsSwitchStatusCount";
    public static final String UM_NOTICE_ADROI_SWITCH_STATUS_COUNT = "UmNoticeSwitchStatusCount";

    /**
     * Five values in this block start lower case and three, the two interstitial types and the new
     * event, start upper case; that casing is part of each value.
     */
    public static final String BAIDU_ADS_UINSTALL_TYPE = "baiduAdsUinstallType";
    public static final String ADROI_ADS_UINSTALL_TYPE = "adroiAdsUinstallType";
    public static final String ADROI_ADS_TYPE = "adroiAdsType";
    public static final String ADROI_ADS_INTERSTIAL_TYPE = "AdroiMainInterstialType";
    public static final String ADROI_ADS_INTERSTIAL_CLEAN_RUBBISH_TYPE = "AdroiCleanRubbishInterstialType";
    public static final String ADROI_ADS_EVENT = "adroiAdsEvent";
    /**
     * A separate key from the lower-case adroiAdsEvent above; under String.equals the two never
     * compare equal.
     */
    public static final String NEW_ADROI_ADS_EVENT = "NewAdroiAdsEvent";
    public static final String ADROI_ADS_FLARE_TYPE = "adroiAdsFlareType";

    public static final String SC_ADROI_BACK_MAIN_TYPE = "AdroiBackMainType";
    public static final String RECOMMEND_APP_ADROI_ADS_TYPE = "RecommendAppAdroiAdsType";

    //**********************************AdRoi***************************************//

    public static final String SC_ADROI_APP_UINSTALL_ICON = "Adroi_App_Uinstall_Icon_";
    /**
     * The value says Installing and has no Icon word, although the field name says INSTALL_ICON.
     */
    public static final String SC_ADROI_APP_INSTALL_ICON = "Adroi_App_Installing_";
    public static final String SC_ADROI_WIFI_NOTIFICATION = "Adroi_Wifi_Notification_";
    public static final String SC_ADROI_NOTIFICATION_MANAGEMEN = "Adroi_Notification_managemen_";

    /**
     * The Up and Down values in these three pairs differ only by that word, and the two pairs
     * below put one extra leading word before the same text.
     */
    public static final String SC_ADROI_RUBBISH_CLEAN_DONE_UP = "Adroi_Rubbish_Clean_Done_Up_";
    public static final String SC_ADROI_RUBBISH_CLEAN_DONE_DOWN = "Adroi_Rubbish_Clean_Done_Down_";

    public static final String SC_QQ_ADROI_RUBBISH_CLEAN_DONE_UP = "QQ_Adroi_Rubbish_Clean_Done_Up_";
    public static final String SC_QQ_ADROI_RUBBISH_CLEAN_DONE_DOWN = "QQ_Adroi_Rubbish_Clean_Done_Down_";

    public static final String SC_WEXIN_ADROI_RUBBISH_CLEAN_DONE_UP = "Weixin_Adroi_Rubbish_Clean_Done_Up_";
    public static final String SC_WEXIN_ADROI_RUBBISH_CLEAN_DONE_DOWN = "Weixin_Adroi_Rubbish_Clean_Done_Down_";

    public static final String SC_ADROI_VRIUS_CLEAN_DONE_UP = "Adroi_Vrius_Clean_Done_Up";
    public static final String SC_ADROI_VRIUS_CLEAN_DONE_DOWN = "Adroi_Vrius_Clean_Done_Down_";

    public static final String SC_ADROI_WIFI = "Adroi_Wifi_";
    /**
     * Value spells WIFI in capitals, unlike the Wifi of the value above, so the two are distinct
     * strings.
     */
    public static final String SC_ADROI_WIFI_RECOMMEND = "Adroi_WIFI_Recommend_";
    public static final String SC_ADROI_UNINSTALL_APP = "Adroi_Uninstall_App_";
    public static final String SC_ADROI_APP_INSTALL_DONE = "Adroi_App_Install_Done_";
    public static final String SC_ADROI_APP_SPLASH = "Adroi_APP_Splash_";
    public static final String SC_ADROI_APP_UINSTALL_BIG_ICON = "Adroi_App_Uinstall_Big_Icon_";
    public static final String SC_ADROI_ALL_RECORD = "Adroi_All_Record_";

    /**
     * Its text begins every flare value below, yet those are written out in full rather than built
     * from this field, so editing this value leaves them unchanged.
     */
    public static final String SC_ADROI_FLARE_ = "Adroi_flare_";

    /**
     * The request, ready and failed values end in loading, AdReady and AdFailed, while the render
     * values carry an Express_Render part.
     */
    public static final String FLARE_AD_REQUEST = "Adroi_flare_Ad_Id_loading";
    public static final String FLARE_AD_REQUEST_READY = "Adroi_flare_Ad_Id_AdReady";
    public static final String FLARE_AD_REQUEST_FAILED = "Adroi_flare_Ad_Id_AdFailed";
    public static final String FLARE_AD_ERROR = "Adroi_flare_Ad_Id_Error";
    public static final String FLARE_AD_RENDER_SUCCESS = "Adroi_flare_Ad_Id_Express_Render_Success";
    public static final String FLARE_AD_RENDER_FAILED = "Adroi_flare_Ad_Id_Express_Render_Fail";
    public static final String FLARE_AD_RENDER_TIMEOUT = "Adroi_flare_Ad_Id_Express_Render_Timeout";
    public static final String FLARE_AD_CLICK = "Adroi_flare_Ad_Id_Click";
    /**
     * The field says only CLOSE, but the value ends Express_Render_Close, putting it beside the
     * render values.
     */
    public static final String FLARE_AD_CLOSE = "Adroi_flare_Ad_Id_Express_Render_Close";
    public static final String FLARE_AD_SHOW = "Adroi_flare_Ad_Id_Show";

    //**********************************AdRoi***************************************//

    //**********************************BaiDu***************************************//

    public static final String UINSTALL_BAIDU_AD_REQUEST = "baidu_ads_uinstall_load_start";
    /**
     * Values in this block are all lower snake_case, unlike the Adroi blocks around it.
     */
    public static final String UINSTALL_BAIDU_AD_ERROR = "baidu_ads_uinstall_load_data_error";
    public static final String UINSTALL_BAIDU_AD_CLICK = "baidu_ads_uinstall_ad_click";
    public static final String UINSTALL_BAIDU_AD_CONTENT_CLICK = "baidu_ads_uinstall_ad_content_click";

    //**********************************BaiDu***************************************//

    //**********************************AdRoi New Dev***************************************//

    public static final String RECOMMEND_APP_AD_REQUEST = "RecommendApp_Adroi_Native_Load_start";
    /**
     * Load stages use Load_ and later stages use Ad_ in the value.
     */
    public static final String RECOMMEND_APP_AD_REQUEST_READY = "RecommendApp_Adroi_Native_Load_AdReady";
    public static final String RECOMMEND_APP_AD_REQUEST_FAILED = "RecommendApp_Adroi_Native_Load_AdFailed";
    public static final String RECOMMEND_APP_AD_RENDER_SUCCESS = "RecommendApp_Adroi_Native_Ad_RenderSuccess";
    public static final String RECOMMEND_APP_AD_RENDER_FAILED = "RecommendApp_Adroi_Native_Ad_RenderFail";
    public static final String RECOMMEND_APP_AD_SHOW = "RecommendApp_Adroi_Native_Ad_Show";
    public static final String RECOMMEND_APP_AD_CLOSE = "RecommendApp_Adroi_Native_Ad_Close";
    public static final String RECOMMEND_APP_AD_ERROR = "RecommendApp_Adroi_Native_Ad_Error";
    public static final String RECOMMEND_APP_AD_CLICK = "RecommendApp_Adroi_Native_Ad_Click";

    /**
     * Mirrors the nine recommend-app values above one for one, with Uinstall_ in place of
     * RecommendApp_; nothing links the two blocks, so each field is edited separately.
     */
    public static final String UINSTALL_ADROI_AD_REQUEST = "Uinstall_Adroi_Native_Load_start";
    public static final String UINSTALL_ADROI_AD_REQUEST_READY = "Uinstall_Adroi_Native_Load_AdReady";
    public static final String UINSTALL_ADROI_AD_REQUEST_FAILED = "Uinstall_Adroi_Native_Load_AdFailed";
    public static final String UINSTALL_ADROI_AD_RENDER_SUCCESS = "Uinstall_Adroi_Native_Ad_RenderSuccess";
    public static final String UINSTALL_ADROI_AD_RENDER_FAILED = "Uinstall_Adroi_Native_Ad_RenderFail";
    public static final String UINSTALL_ADROI_AD_SHOW = "Uinstall_Adroi_Native_Ad_Show";
    public static final String UINSTALL_ADROI_AD_CLOSE = "Uinstall_Adroi_Native_Ad_Close";
    public static final String UINSTALL_ADROI_AD_ERROR = "Uinstall_Adroi_Native_Ad_Error";
    public static final String UINSTALL_ADROI_AD_CLICK = "Uinstall_Adroi_Native_Ad_Click";

    /**
     * These four values carry no placement prefix, unlike the native blocks above, so nothing in
     * the value tells one interstitial from another.
     */
    public static final String INTERSTIAL_AD_REQUEST = "request_ads";
    public static final String INTERSTIAL_AD_READY = "ready_ads";
    public static final String INTERSTIAL_AD_CLICK = "click_ads";
    public static final String INTERSTIAL_AD_SHOW = "show_ads";

    //**********************************AdRoi***************************************//

    /**
     * 找回手机页统计的事件ID
     */
    public static final String ONE_CLICK_OPTIMIZATION = "one_click_optimization";
    /**
     * Differs from the value above only in word order; the two are distinct strings.
     */
    public static final String CLICK_ONE_OPTIMIZATION = "click_one_optimization";
    /**
     * The value channel_clean_up does not repeat the field's UNINSTALL_CLICK_CLEAN wording.
     */
    public static final String UNINSTALL_CLICK_CLEAN = "channel_clean_up";
    public static final String UNINSTALL_CLICK_LOCK_SCREE_MANAGER = "lock_scree_manager";

    /**
     * Here and in the saver and charge pairs below, each page has an open_ value and a click_
     * value.
     */
    public static final String OPEN_CHECK_POWER_PAGE = "open_check_power_page";
    public static final String CLICK_CHECK_POWER = "click_check_power";

    public static final String OPEN_SAVER_PAGE = "open_saver_page";
    public static final String CLICK_SWITCH_SAVER_MODEL= "click_switch_saver_model";

    public static final String OPEN_CHARGE_PAGE = "open_charge_page";
    public static final String CLICK_CHARGE_GUARD = "click_charge_guard";

    /**
     * These four click_ values have no open_ partner, unlike the pairs above.
     */
    public static final String CLICK_APP_UPDATE = "click_app_update";
    public static final String CLICK_APP_UNINTALL = "click_app_unintall";
    public static final String CLICK_NEWS = "click_news";
    public static final String CLICK_SETTINGS = "click_settings";

    /**
     * 充电保护统计的事件ID
     */
    public static final String SHOW_CHARGEING_ANIMATION = "show_chargeing_animation";
    /**
     * click_off and click_on carry no feature word, so the value alone does not say which feature
     * they belong to.
     */
    public static final String CLICK_OFF = "click_off";
    public static final String CLICK_ON = "click_on";

    /**
     * 通知推荐的总数据
     */
    public static final String NOTIFICATION_RECOMMEND_ADS_SWITCH_STATUS_COUNT = "NotificationRecommendStatusCount";
    /**
     * The count field above has ADS in its name but its value, NotificationRecommendStatusCount,
     * does not.
     */
    public static final String NOTIFICATION_RECOMMEND_SWITCH_STATUS_EVENT = "NotificationRecommendSwitchStatusEvent";
    public static final String UNINSTALL_SUCCESS_STATUS_EVENT = "UninstallSuccessStatusEvent";
    /**
     * Value is just SwitchStatus, far shorter than its field name, so it equals any other
     * SwitchStatus string.
     */
    public static final String SETTING_UNINSTALL_TIPS_SWITCH_STATUS = "SwitchStatus";

    /**
     * 流光Banner通知项信息
     */
    public static final String FLARE_BANNER_SHOW = "flare_banner_show";
    /**
     * These snake_case flare banner values are separate strings from the CamelCase FlareBanner
     * keys earlier in the class.
     */
    public static final String FLARE_BANNER_CLICK_OPEN = "flare_banner_click_open";
    public static final String FLARE_BANNER_CLICK_CLOSE = "flare_banner_click_close";

    /**
     * WIFI连接成功MCP
     */
    public static final String WIFI_CONNECTED_SUCCESS_MCP_EVENT = "WiFiConnectedSucessMCPEvent";

    /**
     * WIFI通知项信息
     */
    public static final String WIFI_NOTIFICATION_DIALOG_EVENT = "WiFiNotificationDialogEvent";
    /**
     * Shares the WiFiNotificationDialog stem with the event above; WiFi is mixed case here, unlike
     * Wifi in the earlier ads switch values.
     */
    public static final String WIFI_NOTIFICATION_DIALOG_SWITCH_STATUS_COUNT = "WiFiNotificationDialogSwitchStatusCount";


    /**
     * 充电开关状态
     */
    public static final String CHARGING_AD_SWITCH_STATUS_EVENT = "ChargingAdSwitchStatusEvent";
    /**
     * Last Count and Event pair in the class; the display field below carries a Status value with
     * neither suffix.
     */
    public static final String CHARGING_AD_SWITCH_STATUS_COUNT = "ChargingAdSwitchStatusCount";

    /**
     * 小黄条通知项统计结果总数据
     */
    public static final String SETTING_DISPLAY_NOFITICATION_SWITCH_STATUS = "DisplayOnNofiticationSwitchStatus";
}
