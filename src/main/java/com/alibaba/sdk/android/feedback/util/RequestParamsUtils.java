package com.alibaba.sdk.android.feedback.util;

import android.content.Context;
import android.provider.Settings;

import com.alibaba.sdk.android.feedback.config.ApiConfig;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The parameters every feedback request carries: the settings made in ApiConfig that are set, and
 * the device id.
 */
public final class RequestParamsUtils {
    private RequestParamsUtils() {
    }

    public static Map<String, String> getCommonParams(Context context) {
        Map<String, String> params = new LinkedHashMap<>();
        put(params, "sdkVersion", ApiConfig.getSdkVersion());
        put(params, "appName", ApiConfig.getAppName());
        put(params, "channel", ApiConfig.getChannel());
        put(params, "source", ApiConfig.getSource());
        put(params, "lang", ApiConfig.getLang());
        put(params, "userId", ApiConfig.getUserId());
        put(params, "token", ApiConfig.getToken());
        if (context != null) {
            put(params, "deviceId", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        }
        return params;
    }

    private static void put(Map<String, String> params, String key, String value) {
        if (value != null) {
            params.put(key, value);
        }
    }
}
