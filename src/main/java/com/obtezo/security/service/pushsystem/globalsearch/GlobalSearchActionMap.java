package com.obtezo.security.service.pushsystem.globalsearch;

import java.util.HashMap;

public final class GlobalSearchActionMap {

    /** Maps '#'-separated search keywords to the intent action that opens the matching feature. */
    @SuppressWarnings("unchecked")
    public static HashMap buildActionMap() {
        String keyYH = "#";


        HashMap actionMap = new HashMap();
        actionMap.put("一键优化" + keyYH + "加速" + keyYH + "优化" + keyYH + "变快" + keyYH + "加快",
                "android.intent.action.ONE_CLICK_OPTIMIZATION");
        actionMap.put("垃圾清理", "android.intent.action.CT_CLEAN_TASK");
        actionMap.put("病毒查杀", "android.intent.action.CT_VIRUS_TASK");
        actionMap.put("AI电池管家" + keyYH + "充电",
                "android.intent.action.suggestion_search_battery");
        actionMap.put("隐私保护", "com.tallalix.secureguard.action.PRIVACY_PROTECTION");
        actionMap.put("应用管理", "android.intent.action.APP_MANAGER");
        actionMap.put("深度清理", "com.tallalix.clean.task.DEEPCLEAN_ACTION");
        actionMap.put("微信专清" + keyYH + "清理",
                "com.tallalix.secureguard.action.WECHAT_CLEAN");
        actionMap.put("QQ专清" + keyYH + "清理",
                "com.tallalix.secureguard.action.QQ_CLEAN");
        actionMap.put("灭屏清理", "com.tallalix.clean.task.LOCK_SCREEN_CLEAR_ACTION");
        actionMap.put("通知管理",
                "com.android.settings.ACTION_START_NOTIFICATION_SET");
        actionMap.put("网络检测",
                "com.tallalix.secureguard.action.WIFI_SCANNER_DETECT");
        actionMap.put("网址检测",
                "com.tallalix.secureguard.action.URL_SCANNER_DETECT");

        return actionMap;
    }
}
