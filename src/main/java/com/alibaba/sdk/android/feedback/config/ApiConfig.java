/*
 * Holds the feedback SDK's process-wide settings in static fields and builds the request URL from
 * them. Callers fill the fields through the setters. The environment number picks which of three
 * base URL fields getRequestUrl reads and setBaseUrl overwrites: 2 picks the HTTP field, 3 the
 * pre-release field, and any other value the default HTTPS field. The query string joins the
 * common parameters fetched for the stored Context with the stored app key, so setContext and
 * setAppKey should run before getRequestUrl.
 */
package com.alibaba.sdk.android.feedback.config;

import android.content.Context;

import com.alibaba.sdk.android.feedback.util.RequestParamsUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Set;

public class ApiConfig {

    /**
     * Selects the base URL; it starts at 0, which takes the default HTTPS branch in every method
     * that reads it.
     */
    private static int environment;

    private static int retryCount;

    private static Context context;

    private static String appKey;

    private static String source;

    private static String sdkVersion;

    private static String lang;

    private static String userId;

    private static String appName;

    private static String channel;

    private static String token;

    private static int pageSize;

    private static String appVersion;

    /**
     * getRequestUrl reads these three fields and setBaseUrl overwrites them; getDefaultBaseUrl
     * does not read them.
     */
    private static String defaultBaseUrl = "https://feedback-api.aliyuncs.com";

    private static String defaultHttpBaseUrl = "http://feedback-api.aliyuncs.com";

    private static String preReleaseBaseUrl = "http://feedback-api.aliyuncs.com";

    /**
     * Stays 0 until setDensityScale runs, so readers get 0 before setup.
     */
    private static float densityScale;

    private static boolean enableLog = true;
    public static void setDensityScale(float scale) {
        densityScale = scale;
    }

    public static void setAppKey(String configAppKey) {
        appKey = configAppKey;
    }

    public static void setEnableLog(boolean enableLog) {
        ApiConfig.enableLog = enableLog;
    }

    public static boolean isEnableLog() {
        return enableLog;
    }

    public static void setAppVersion(String version) {
        appVersion = version;
    }

    public static float getDensityScale() {
        return densityScale;
    }

    public static void setEnvironment(int configEnvironment) {
        environment = configEnvironment;
    }

    /**
     * Returns a fixed literal chosen only by environment, so a value set through setBaseUrl does
     * not change it.
     */
    public static String getDefaultBaseUrl() {
        // Environments 2 and 3 use plain HTTP
        if (environment == 2 || environment == 3) {

            return "http://feedback-api.aliyuncs.com";

        } else {

            return "https://feedback-api.aliyuncs.com";
        }
    }

    public static void setUserId(String userId) {
        ApiConfig.userId = userId;
    }

    public static void setSdkVersion(String version) {
        ApiConfig.sdkVersion = version;
    }

    public static void setRetryCount(int count) {
        retryCount = count;
    }

    public static void setPageSize(int size) {
        pageSize = size;
    }

    public static int getPageSize() {
        return pageSize;
    }

    public static void setToken(String tk) {
        token = tk;
    }

    public static void setContext(Context ctx) {
        context = ctx;
    }

    public static String getToken() {
        return token;
    }

    public static int getEnvironment() {
        return environment;
    }

    public static int getRetryCount() {
        return retryCount;
    }

    public static Context getContext() {
        return context;
    }

    public static String getUserId() {
        return userId;
    }

    public static String getSdkVersion() {
        return sdkVersion;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getAppName() {
        return appName;
    }

    /**
     * Example: with environment 2 and common params {k: "a b"}, the result is the HTTP base URL,
     * then ?k=a+b&appkey= followed by the stored app key.
     */
    public static String getRequestUrl() {
        StringBuilder sb = new StringBuilder();

        String httpUrl = defaultBaseUrl;

        if (ApiConfig.getEnvironment() == 2) {

            httpUrl = defaultHttpBaseUrl;
        } else if (ApiConfig.getEnvironment() == 3) {
            httpUrl = preReleaseBaseUrl;
        }

        sb.append(httpUrl).append("?").append(buildQueryString());

        return sb.toString();
    }

    public static String getChannel() {
        return channel;
    }

    public static void setSource(String str) {
        source = str;
    }

    public static String getSource() {
        return source;
    }

    public static void setLang(String str) {
        lang = str;
    }

    public static String getLang() {
        return lang;
    }

    /**
     * Each common parameter becomes key=value& with only the value URL-encoded as UTF-8. The app
     * key goes last and unencoded, so there is no trailing ampersand. Any exception, including a
     * null value rejected by URLEncoder, is printed and makes the method return null instead of a
     * partial string.
     */
    private static String buildQueryString() {
        StringBuilder sb;
        sb = new StringBuilder();

        try {
            Map<String, String> params = RequestParamsUtils.getCommonParams(ApiConfig.getContext());
            Set<Map.Entry<String, String>> entries = params.entrySet();
            for (Map.Entry<String, String> entry : entries) {
                sb.append(entry.getKey());
                sb.append("=");
                sb.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                sb.append("&");
            }
            sb.append("appkey=").append(ApiConfig.getAppKey());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return sb.toString();
    }

    /**
     * The field replaced depends on the environment at call time, so setEnvironment must run
     * first; switching environment afterwards makes getRequestUrl read a different field that this
     * call did not change.
     */
    public static void setBaseUrl(String baseUrl) {
        if (environment == 2) {
            defaultHttpBaseUrl = baseUrl;
        } else if (environment == 3) {
            preReleaseBaseUrl = baseUrl;
        } else {
            defaultBaseUrl = baseUrl;
        }
    }
}
