/*
 * Sends an HTTP GET and either passes the UTF-8 response text to a callback or returns the raw
 * body bytes. The map constructor first builds a query string plus a signature over the unencoded
 * pairs, while the single-argument constructor uses the URL as given with no callback. fetchBytes
 * reads a 200 response; on any other status or an exception it tries once more, and calls onError
 * after the second failure.
 */
package com.alibaba.sdk.android.feedback.util.http;

import android.text.TextUtils;

import com.alibaba.sdk.android.feedback.util.IWxCallback;
import com.alibaba.sdk.android.feedback.xblink.security.sign.SignUtils;
import com.alibaba.sdk.android.feedback.xblink.util.Logger;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class HttpGetRequest extends HttpRequest {

    /**
     * Set after the first failed attempt and never cleared, so one instance gets one retry over
     * its lifetime, not one per call.
     */
    private boolean retried;

    /**
     * Empty or null values are dropped and deviceId is moved to the end. The other values are
     * URL-encoded in the query but signed unencoded; keys go in as is, in map order.
     */
    private static String buildUrl(String url, Map<String, String> params) {
        StringBuilder queryBuilder = new StringBuilder();
        StringBuilder signQueryBuilder = new StringBuilder();
        String deviceId = "";
        if (params != null) {
            boolean isFirst = true;

            for (Map.Entry<String, String> entry : params.entrySet()) {
                String value = entry.getValue();

                // The emptiness check comes before the deviceId test, so an empty deviceId is
                // treated as absent and sent as deviceId= with nothing after it.
                if (!TextUtils.isEmpty(value)) {
                    if ("deviceId".equals(entry.getKey())) {

                        deviceId = entry.getValue();
                        continue;
                    }

                    if (!isFirst) {
                        queryBuilder.append("&");
                        signQueryBuilder.append("&");
                    }

                    isFirst = false;

                    queryBuilder.append(entry.getKey()).append("=").append(encodeValue(value));
                    signQueryBuilder.append(entry.getKey()).append("=").append(value);
                }
            }
        }

        // Example: params {a: "1 2", b: "", deviceId: "d"} give the query a=1+2&deviceId=d and the
        // sign input a=1 2&deviceId=d; the URL becomes url?a=1+2&deviceId=d&sign=S when S is
        // non-empty.
        StringBuilder urlBuilder = new StringBuilder(url);

        try {
            //add sign param

            StringBuilder signStringBuilder = new StringBuilder(signQueryBuilder).append("&")
                    .append("deviceId").append("=").append(deviceId);

            //urlencode deviceId

            queryBuilder.append("&").append("deviceId").append("=")
                    .append(URLEncoder.encode(deviceId, "UTF-8"));

            String sign = SignUtils.sign(signStringBuilder.toString());

            // deviceId was just appended, so the builder is never empty here and a query is always
            // added; with no other params it reads ?&deviceId=.
            if (!TextUtils.isEmpty(queryBuilder.toString())) {
                urlBuilder.append("?").append(queryBuilder);

                if (!TextUtils.isEmpty(sign)) {
                    urlBuilder.append("&").append("sign").append("=")
                            .append(sign);
                }
            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return urlBuilder.toString();
    }

    /**
     * Falls back to the raw value if UTF-8 is reported unsupported, so the query still gets built.
     */
    private static String encodeValue(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    public HttpGetRequest(String url) {
        super(null, url);
    }

    public HttpGetRequest(Map<String, String> params, IWxCallback callback, String url) {
        super(callback, buildUrl(url, params));
    }

    @Override
    public byte[] run() {
        return fetchBytes();
    }

    public byte[] fetchBytes() {
        URL url = null;
        HttpURLConnection conn = null;
        InputStream is = null;
        BufferedReader reader = null;
        int statusCode = 0;
        String responseStatusLine1 = "";
        byte[] data = null;
        try {
            url = new URL(this.url);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");

                // Connect and read timeouts are both set.
                conn.setConnectTimeout(5000);
                conn.setReadTimeout(5000);
                conn.connect();

                statusCode = conn.getResponseCode();
                responseStatusLine1 = conn.getResponseMessage();
                if (HttpURLConnection.HTTP_OK == statusCode) {
                    is = conn.getInputStream();

                    if (callback != null) {
                        // readLine drops line breaks, so a multi-line response reaches onSuccess
                        // joined without separators.
                        reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
                    } else {
                        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

                        int len = 0;
                        byte[] buffer = new byte[1024];

                        while ((len = is.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, len);
                        }
                        data = outputStream.toByteArray();

                        outputStream.close();
                        // Returning here skips the retry logic below, so a 200 response, even with
                        // an empty body, comes back as a non-null array.
                        return data;
                    }
                    String temp = null;
                    StringBuilder response = new StringBuilder();
                    while ((temp = reader.readLine()) != null) {
                        response.append(temp);
                    }
                    callback.onSuccess(response.toString());
                    // Returning inside the try also skips the retry, so a success delivered to the
                    // callback ends with null and no second request.
                    return null;
                } else {
                    // A non-200 status falls through to the retry path, keeping statusCode and the
                    // message for onError.
                    Logger.warn("HttpRequestGet", "response.getStatusLine().getStatusCode() + " + statusCode + "URL:" + url);
                }
        } catch (Exception e) {
            Logger.exception("HttpRequestGet", "WxException " + e.getMessage(), e);
          } finally {
            if (conn != null) {
                try {
                    conn.disconnect();
                } catch (Exception ignore) {

                }
            }

            if (is != null) {
                try {
                    is.close();
                } catch (Exception ignore) {

                }
            }

            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception ignore) {

                }
            }
        }

        if (data != null) {
            return data;
        }

        Logger.info("HttpRequestGet", "http_time doHttpRequestGet end, url:" + this.url);

        // Retry once before reporting the error
        if (retried) {

            // onError gets the status from the last attempt: 0 and an empty message if it threw
            // before any response arrived.
            if (callback != null) {
                callback.onError(statusCode, responseStatusLine1);
            }

            return null;
        } else {
            retried = true;
        }

        // A second full attempt on the same URL, so the worst case waits through two sets of 5000
        // ms timeouts.
        return fetchBytes();
    }
}
