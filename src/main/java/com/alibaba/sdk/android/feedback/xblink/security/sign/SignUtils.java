package com.alibaba.sdk.android.feedback.xblink.security.sign;

import android.text.TextUtils;

import com.alibaba.sdk.android.feedback.config.ApiConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Signs a request's query: the lowercase hex MD5 of the query followed by the app key. Without an
 * app key there is nothing to sign with, and the sign is empty.
 */
public final class SignUtils {
    private SignUtils() {
    }

    public static String sign(String query) {
        String appKey = ApiConfig.getAppKey();
        if (TextUtils.isEmpty(appKey)) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((query + appKey).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
