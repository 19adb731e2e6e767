/*
 * Maps each server tier to a numeric code and a subdomain, which the getters splice into fixed API
 * and H5 addresses.
 */
package com.alibaba.sdk.android.feedback.xblink.environment;

public enum ServerEnvironment {

    ONLINE(0, "m"),
    PRE(1, "wapa"),
    DAILY(2, "waptest");

    private int code;
    private String subdomain;

    ServerEnvironment(int code, String subdomain) {
        this.code = code;
        this.subdomain = subdomain;
    }

    public String getApiUrl () {
        return "http://api." + subdomain + ".marketplace.example/rest/api3.do";
    }

    public String getH5Url () {
        return "http://h5." + subdomain + ".marketplace.example/bizcache/2/windvane/config/";
    }
}
