/*
 * Holds one eagerly created shared instance through which callers report ad lifecycle steps and
 * click counts. Each ad method rejects a null or empty type, builds a one-entry map from the type
 * to the attempt count joined with a fixed suffix, and passes that map to the one-argument
 * batAdsEvent. setChannel stores a static channel string that perInit logs, and perInit also keeps
 * the caller's Context on the shared instance. getOaid reads its value from OaidConstants.
 */
package com.android.third;

import android.content.Context;

import com.android.common.logger.Logger;
import com.android.res.Res;

import oaid.OaidConstants;

import java.util.HashMap;
import java.util.Map;

public class UMeng {
    private static final String appkey = "YOUR_UMENG_APPKEY";
    //渠道信息
    private static String sChannel = "";
    private static final boolean debug = true;
    private Context context;
    private String oaid;

    private static final String showAds = "BAT_ADS";
    private static final String showFragment = "SHOW_FRAGMENT";
    private static final String clickNotify = "CLICK_NOTIFY";
    private static final String cancelNotify = "CANCEL_NOTIFY";

    private UMeng() {

    }

    /**
     * Created when the class loads, so getInstance never returns null and needs no locking or lazy
     * setup.
     */
    private static UMeng uMeng = new UMeng();

    public static UMeng getInstance() {
        return uMeng;
    }

    public static void setChannel(String channel) {
        UMeng.sChannel = channel;
    }

    public void init() {
        Res.isBattery();
    }

    /**
     * Keeps a reference to the given Context on the shared instance for as long as the class is
     * loaded; the channel is logged only when Res.isBattery() returns true.
     */
    public void perInit(Context context) {

        this.context = context;

        if (Res.isBattery()) {
            Logger.d("ccc channel:" + sChannel);
        }
    }

    private void initOaid() {

    }



    /**
     * Returns whatever OaidConstants.text holds at the time of the call.
     */
    public String getOaid() {
        return OaidConstants.text;
    }

    /**
     * Example: adsRequest("banner", 3) builds the map {banner=3_adsRequest}; the ad methods below
     * follow the same steps and differ only in the suffix. A null or empty type returns before any
     * map is built.
     */
    public void adsRequest(String type, int times) {
        if (type == null || "".equals(type)) {
            return;
        }

        Map<String, Object> event = new HashMap<>();
        event.put(type, times + "_adsRequest");
        batAdsEvent(event);
    }

    public void adsReady(String type, int times) {
        if (type == null || "".equals(type)) {
            return;
        }

        Map<String, Object> event = new HashMap<>();
        event.put(type, times + "_adsReady");
        batAdsEvent(event);
    }

    public void showAds(String type, int times) {
        if (type == null || "".equals(type)) {
            return;
        }

        Map<String, Object> event = new HashMap<>();
        event.put(type, times + "_showAds");
        batAdsEvent(event);
    }

    public void clickAds(String type, int times) {
        if (type == null || "".equals(type)) {
            return;
        }

        Map<String, Object> event = new HashMap<>();
        event.put(type, times + "_clickAds");
        batAdsEvent(event);
    }

    public void closeAds(String type, int times) {
        if (type == null || "".equals(type)) {
            return;
        }

        Map<String, Object> event = new HashMap<>();
        event.put(type, times + "_closeAds");
        batAdsEvent(event);
    }

    public void adsFail(String type, int times) {
        if (type == null || "".equals(type)) {
            return;
        }

        Map<String, Object> event = new HashMap<>();
        event.put(type, times + "_adsFail");
        batAdsEvent(event);
    }

    public void errorAds(String type, int times) {
        if (type == null || "".equals(type)) {
            return;
        }

        Map<String, Object> event = new HashMap<>();
        event.put(type, times + "_errorAds");
        batAdsEvent(event);
    }

    /**
     * Unlike the ad methods, the value is stored exactly as given with no count or suffix, and the
     * caller's counting string goes along with the map to the two-argument batAdsEvent overload.
     */
    public void clickMoreEventCount(String counting, String key, String value) {
        // Returns early only when key is null or value is the empty string. A null value or an
        // empty key still reaches the event map.
        if (key == null || "".equals(value)) {
            return;
        }

        Map<String, Object> event = new HashMap<>();
        event.put(key, value);
        batAdsEvent(event, counting);
    }

    public void showFragment(String action) {

    }

    public void clickNotify(String action) {

    }

    public void cancelNofity(String action) {

    }

    private void batAdsEvent(Map<String, Object> event) {
    }

    private void batAdsEvent(Map<String, Object> event, String type) {
    }

}
