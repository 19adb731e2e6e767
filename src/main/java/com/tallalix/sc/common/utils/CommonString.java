/*
 * String constants naming other packages and one activity class by their fully qualified names,
 * plus two keys whose values equal their names; the class has no behaviour.
 */
package com.tallalix.sc.common.utils;

public class CommonString {

    /**
     * SecurityCenter
     */
    public static final String SECURITY_CENTER = "com.obtezo.security.lite";

    /**
     * SecurityService
     */
    public static final String SECURITY_SERVICE = "com.obtezo.security.service";

    /**
     * YOU LIAO_TOPIC
     */
    public static final String YOULIAO_TOPIC = "com.youliao.topic";

    /**
     * 安全管家
     */
    public static final String ANDROID_SECUREGUARD = "com.android.secureguard";
    public static final String TALLALIX_SECUREGUARD = "com.tallalix.secureguard";

    /**
     * Launcher
     */
    public static final String TALLALIX_LAUNCHER = "com.DDU.launcher";

    /**
     * 垃圾清理页面
     */
    public static final String CLEAN_RUBBISH = "com.tallalix.sc.clean.task.CT_MainActivity";

    /**
     * CloudLauncher
     */
    public static final String TALLALIX_CLOUD_LAUNCHER = "com.tallalix.cloud.launcher";

    /**
     * search box
     */
    public static final String DROI_SEARCH_BOX = "com.android.droi.searchbox";

    public static final String TALLALIX_LITE_ODM = "com.tallalix.freemelite.odm";

    public static final String TALLALIX_LITE_BIG_ODM = "com.tallalix.freemelite.big.odm";

    /**
     * 浏览器
     */
    public static final String FEIMI_BROWSER = "com.feimi.browser";

    /**
     * GAME CENTER
     */
    public static final String ZUIMEI_GAME_CENTER = "com.zuimei.gamecenter";

    /**
     * widget news page
     */
    public static final String TALLALIX_WIDEGT_NEWSPAGE = "com.tallalix.widget.newspage";

    /**
     * Each value repeats the constant's own name, so the key string and the identifier stay
     * identical.
     */
    public static final String IS_VIP_ACCOUNT = "IS_VIP_ACCOUNT";
    public static final String IS_LOGIN_ACCOUNT = "IS_LOGIN_ACCOUNT";
}
