/*
 * Keeps a JSON UI configuration string in memory, saves it to private SharedPreferences through
 * the Context stored in ApiConfig, and parses it into static style fields read by the getters.
 * setCustomConfig caches and saves new text, and getCustomConfig falls back to the saved copy when
 * memory is empty. parseConfig fills the navbar, FAQ title, translucent bar, font size and
 * progress color fields from whatever string it is given.
 */
package com.alibaba.sdk.android.feedback.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.feedback.xblink.util.Logger;

import org.json.JSONObject;

public class CustomConfigUtils {

    private static final String TAG = "CustomConfigUtils";

    private static String navBarBackgroundColor;

    private static String navBarColor;

    private static String customConfig;

    private static String faqTitle;
    private static boolean translucentBarEnable;
    private static String loadProgressColor;
    private static int historyFontSize;

    /**
     * Empty input and a string equal to the cached one are ignored, so repeated identical calls
     * cause no write; a new value is cached even when no Context is set, but then it is not saved.
     */
    public static void setCustomConfig(String cc) {
        Logger.debug(TAG, "setCustomConfig:" + cc);
        if (!TextUtils.isEmpty(cc)) {
            if (!cc.equals(customConfig)) {
                Logger.debug(TAG, "do setCustomConfig");
                customConfig = cc;
                saveConfig(cc);
            }
        }
    }

    /**
     * Loads lazily: it reads preferences only when the cached string is empty, and with no Context
     * it returns an empty string, so the next call tries again.
     */
    public static String getCustomConfig() {
        if (TextUtils.isEmpty(customConfig)) {
            customConfig = loadConfig();
        }
        return customConfig;
    }

    public static String getNavBarBackgroundColor() {
        return navBarBackgroundColor;
    }

    public static String getNavBarColor() {
        return navBarColor;
    }

    private static String loadConfig() {
        Context context = ApiConfig.getContext();
        if (context == null) {
            return "";
        }
        SharedPreferences consumePf = context.getSharedPreferences("ywPrefsTools", Context.MODE_PRIVATE);
        return consumePf.getString("device_conf", "");
    }

    private static void saveConfig(String conf) {
        Context context = ApiConfig.getContext();
        if (context == null) {
            return;
        }
        SharedPreferences consumePf = context.getSharedPreferences("ywPrefsTools", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = consumePf.edit();
        editor.putString("device_conf", conf);
        // apply writes to disk asynchronously, though this preferences object sees the new value
        // at once.
        editor.apply();
    }

    /**
     * Any failure along global.navbar.style or faq.title ends the outer try with a logged error.
     * The later fields then fall back to the defaults given below.
     */
    public static void parseConfig(String config) {
        try {
            JSONObject jsonObject = new JSONObject(config);
            JSONObject globalObj = jsonObject.getJSONObject("global");

            JSONObject navBarObj = globalObj.getJSONObject("navbar");
            JSONObject styleObj = navBarObj.getJSONObject("style");
            navBarBackgroundColor = styleObj.getString("backgroundColor");
            navBarColor = styleObj.getString("color");

            // If this lookup fails, the navbar colors already taken from this config stay set,
            // while faqTitle keeps its previous value.
            JSONObject faqObj = jsonObject.getJSONObject("faq");
            // optJSONObject yields null when title is missing, and the getString call on it then
            // throws, ending the outer try.
            JSONObject titleObj = faqObj.optJSONObject("title");
            faqTitle = titleObj.getString("content");

            // 全局设置
            translucentBarEnable = globalObj.optBoolean("translucentBarEnable", true);
            historyFontSize = globalObj.optInt("historyFontSizeAndroid");// 默认值：0
            // 顶部进度条颜色配置
            try {
                // A missing path here only blanks the progress color; the values parsed above
                // stay.
                loadProgressColor = globalObj.getJSONObject("topBarLoaderAndroid").getJSONObject("style").getString("color");
            } catch (Exception e) {
                loadProgressColor = "";
                Logger.error(TAG, "get loadProgressColor error");
            }
        } catch (Exception e) {
            // Only these three fields are reset; the navbar colors and faqTitle keep whatever was
            // last assigned.
            translucentBarEnable = true;
            historyFontSize = 0;
            loadProgressColor = "";
            Logger.error(TAG, "parseConfig error: " + e);
        }
        Log.d(TAG, "translucentBarEnable=" + translucentBarEnable + ";historyFontSize=" + historyFontSize + ";loadProgressColor=" + loadProgressColor);
    }

    public static String getFaqTitle() {
        return faqTitle;
    }

    public static boolean isTranslucentBarEnable() {
        return translucentBarEnable;
    }

    public static int getHistoryFontSize() {
        return historyFontSize;
    }

    public static String getLoadProgressColor() {
        return loadProgressColor;
    }

}
