package com.tallalix.sc.common.utils;

import com.tallalix.sc.common.utils.log.CommonLog;

import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** JSON POST requests over one shared OkHttp client. */
public class CommonHttpRequest {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    private static Request jsonPost(String url, String json) {
        return new Request.Builder().url(url).post(RequestBody.create(json, JSON)).build();
    }

    public static void sendJsonPostAsync(String url, String json, Callback callback) {
        CLIENT.newCall(jsonPost(url, json)).enqueue(callback);
    }

    /** Blocking POST; the body of a successful answer, or "" on any failure. */
    public static String sendJsonPost(String url, String json) {
        try (Response response = CLIENT.newCall(jsonPost(url, json)).execute()) {
            return response.isSuccessful() && response.body() != null ? response.body().string() : "";
        } catch (Exception e) {
            CommonLog.e(CommonLog.TAG_NETCONFIG, "sendJsonPost " + url + " err:" + e);
            return "";
        }
    }
}
