package com.tallalix.sc.common.utils.httpManager;

/**
 * Server addresses. The host comes from the system property "tallalix.server.url" (the start and
 * the tests point it at the local stand-in server in stubs/); it is read when this class loads.
 */
public class HttpURLs {
    public static final String SERVER_PROPERTY = "tallalix.server.url";
    public static String HOST = System.getProperty(SERVER_PROPERTY, "http://127.0.0.1:8089");

    public static String MCP_STATISTICS_URL = HOST + "/mcp/statistics";
    public static String MCP_INSTALL_APK_URL = HOST + "/mcp/install";
    public static String OVERSEA_UPDATA_APP_URL = HOST + "/update/check";
    public static String OVERSEA_PRIVACY_URL = HOST + "/privacy/update";
    public static String EXTRAPOLATION_CONFIG_URL = HOST + "/config/extrapolation";
    public static String APP_RECOMMEND_URL = HOST + "/recommend/list";
    public static String APP_RECOMMEND_URL_INFO_URL = HOST + "/recommend/info";
    public static String APP_RECOMMEND_REPORT_URL = HOST + "/recommend/";
}
