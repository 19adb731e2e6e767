package com.ixvirex.libbase.utils;

import android.content.Context;

import com.tallalix.sc.common.utils.CommonApplication;
import com.tallalix.sc.common.utils.CommonSharedP;
import com.tallalix.sc.common.utils.CommonStatistic;

import java.util.HashMap;

/**
 * Recommendation switches that the user may turn off for a number of days. Until the user first
 * touches a switch it follows its legacy key (default on); a switch turned off for N days comes
 * back on once N days have passed since it was turned off.
 */
public class ConfigSwitchUtils {
    public enum SwitchType {
        UM_AND_GOPUSH_ADS("key_notice_recommed_adroi_switch_status", "key_is_first_notice_recommed_adroi_switch",
                "key_notice_recommed_set_duration_time", "key_close_notice_recommed_ad_time", "key_flare_ad_switch",
                "NotificationRecommendStatusCount", "NotificationRecommendSwitchStatusEvent"),
        FLARE_ADS("key_flare_ads_switch_status", "key_is_first_flare_ads_switch",
                "key_flare_ads_set_duration_time", "key_close_flare_ads_time", "key_flare_ad_switch",
                "FlareAdsStatusCount", "FlareAdsSwitchStatusEvent"),
        CHARGING_ADS("key_charging_ads_switch_status", "key_is_first_charging_ads_switch",
                "key_charging_ads_set_duration_time", "key_close_charging_ads_time", "key_charging_ads_switch",
                "ChargingAdsStatusCount", "ChargingAdsSwitchStatusEvent"),
        WIFI_ADS("key_wifi_ads_switch_status", "key_is_first_wifi_ads_switch",
                "key_wifi_ads_set_duration_time", "key_close_wifi_ads_time", "key_wifi_ads_switch",
                "WifiAdsSwitchStatusCount", "WifiAdsDialogSwitchStatusEvent");

        public final String currentStatusKey;
        public final String isFirstKey;
        public final String setDurationKey;
        public final String closeTimeKey;
        public final String legacyKey;
        public final String umCountKey;
        public final String umEvent;

        SwitchType(String currentStatusKey, String isFirstKey, String setDurationKey, String closeTimeKey,
                   String legacyKey, String umCountKey, String umEvent) {
            this.currentStatusKey = currentStatusKey;
            this.isFirstKey = isFirstKey;
            this.setDurationKey = setDurationKey;
            this.closeTimeKey = closeTimeKey;
            this.legacyKey = legacyKey;
            this.umCountKey = umCountKey;
            this.umEvent = umEvent;
        }
    }

    private final Context context;

    public ConfigSwitchUtils(Context context) {
        this.context = context;
    }

    public static boolean isSwitchOn(SwitchType type) {
        Context context = CommonApplication.getContext();
        if (CommonSharedP.get(context, type.isFirstKey, true)) {
            boolean on = CommonSharedP.get(context, type.legacyKey, true);
            CommonSharedP.set(context, type.currentStatusKey, on);
            return on;
        }
        boolean on = CommonSharedP.get(context, type.currentStatusKey, true);
        int days = CommonSharedP.get(context, type.setDurationKey, 0);
        long closeTime = CommonSharedP.get(context, type.closeTimeKey, 0L);
        if (!on && days != 0 && closeTime != 0
                && Math.abs(closeTime - System.currentTimeMillis()) > days * 24L * 60L * 60L * 1000L) {
            CommonSharedP.set(context, type.currentStatusKey, true);
            CommonSharedP.set(context, type.closeTimeKey, 0L);
            return true;
        }
        return on;
    }

    public static boolean isSwitchOpen(SwitchType type) {
        return isSwitchOn(type);
    }

    /**
     * Stores the switch. Turning off with durationDays 0 keeps it on (the user chose "never");
     * with N days it stays off for N days.
     */
    public void updateSwitchStatus(SwitchType type, boolean isChecked, int durationDays) {
        String status;
        if (isChecked || durationDays == 0) {
            CommonSharedP.set(context, type.currentStatusKey, true);
            CommonSharedP.set(context, type.closeTimeKey, 0L);
            status = "click_on";
        } else {
            CommonSharedP.set(context, type.currentStatusKey, false);
            CommonSharedP.set(context, type.closeTimeKey, System.currentTimeMillis());
            status = "click_off#" + durationDays;
        }
        CommonSharedP.set(context, type.isFirstKey, false);
        CommonSharedP.set(context, type.setDurationKey, durationDays);
        HashMap<String, String> map = new HashMap<>();
        map.put(type.umCountKey, status);
        CommonStatistic.onEvent(context, type.umEvent, map);
    }

    public void setSwitch(SwitchType type, boolean isChecked, int durationDays) {
        updateSwitchStatus(type, isChecked, durationDays);
    }
}
