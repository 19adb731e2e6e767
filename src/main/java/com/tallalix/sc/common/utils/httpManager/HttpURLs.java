package com.tallalix.sc.common.utils.httpManager;

/**
 * Server addresses. The host is a setting: the system property "tallalix.server.url" when this
 * class loads, or whatever setHost is given (the start and the tests point it at the local
 * stand-in server in stubs/).
 */
public class HttpURLs {
    public static final String SERVER_PROPERTY = "tallalix.server.url";
    public static String HOST;
    public static String MCP_STATISTICS_URL;
    public static String MCP_INSTALL_APK_URL;
    public static String OVERSEA_UPDATA_APP_URL;
    public static String OVERSEA_PRIVACY_URL;
    public static String EXTRAPOLATION_CONFIG_URL;
    public static String APP_RECOMMEND_URL;
    public static String APP_RECOMMEND_URL_INFO_URL;
    public static String APP_RECOMMEND_REPORT_URL;
    public static String PUSH_SETTING_URL;
    public static String PUSH_SWITCH_URL;
    public static String PUSH_CONFIG_URL;
    public static String AD_CONFIG_URL;

    static {
        setHost(System.getProperty(SERVER_PROPERTY, "http://127.0.0.1:8089"));
    }

    public static void setHost(String host) {
        HOST = host;
        MCP_STATISTICS_URL = host + "/mcp/statistics";
        MCP_INSTALL_APK_URL = host + "/mcp/install";
        OVERSEA_UPDATA_APP_URL = host + "/update/check";
        OVERSEA_PRIVACY_URL = host + "/privacy/update";
        EXTRAPOLATION_CONFIG_URL = host + "/config/extrapolation";
        APP_RECOMMEND_URL = host + "/recommend/list";
        APP_RECOMMEND_URL_INFO_URL = host + "/recommend/info";
        APP_RECOMMEND_REPORT_URL = host + "/recommend/";
        PUSH_SETTING_URL = host + "/push/setting";
        PUSH_SWITCH_URL = host + "/push/switch";
        PUSH_CONFIG_URL = host + "/push/config";
        AD_CONFIG_URL = host + "/config/ad";
    }
}
