/*
 * Stores the "notification recommend" ad switch in shared preferences and decides whether the ad
 * should show now. The updateAd variants write the on/off status, clear the first-time flag,
 * record an off-duration in days and, for a timed off, a close timestamp, then log a statistics
 * event. catShowAd reads those keys and turns the ad back on once the off-duration has passed. The
 * duration and close-time keys go through the application context, while the others use the given
 * context.
 */
package com.tallalix.sc.light.setting;

import android.content.Context;

import com.tallalix.sc.common.utils.CommonApplication;
import com.tallalix.sc.common.utils.CommonSharedP;
import com.tallalix.sc.common.utils.CommonStatistic;

import java.util.HashMap;

public class NotificationRecommend {
    private Context context;

    private static final String KEY_FLARE_AD_SWITCH = "key_flare_ad_switch";
    private static final String KEY_IS_FIRST_NOTICE_RECOMMED_ADROI_SWITCH = "key_is_first_notice_recommed_adroi_switch";
    private static final String KEY_NOTICE_RECOMMED_ADROI_SWITCH_STATUS = "key_notice_recommed_adroi_switch_status";
    public static final String KEY_NOTICE_RECOMMED_SET_DURATION_TIME = "key_notice_recommed_set_duration_time";
    public static final String KEY_CLOSE_NOTICE_RECOMMED_AD_TIME = "key_close_notice_recommed_ad_time";


    public NotificationRecommend(Context context) {
        this.context = context;
    }

    /**
     * On first use, the flare switch (default true) is copied into the status. After that, a
     * duration or close time of 0 returns the stored status. Otherwise the ad shows once the
     * elapsed time exceeds the duration in days. For example, duration 3 gives 259,200,000 ms, so
     * a close 4 days ago returns true. That stores true and clears the close time, so later calls
     * take the costTime == 0 branch. Math.abs also counts a clock moved backwards. Before expiry
     * it returns false without reading the stored status.
     */
    public static boolean catShowAd(Context context) {
        boolean showIfNeed;

        boolean isFirstSwitch = CommonSharedP.get(context, KEY_IS_FIRST_NOTICE_RECOMMED_ADROI_SWITCH, true);
        if (isFirstSwitch) {
            showIfNeed = CommonSharedP.get(context, KEY_FLARE_AD_SWITCH, true);
            CommonSharedP.set(context, KEY_NOTICE_RECOMMED_ADROI_SWITCH_STATUS, showIfNeed);
        } else {
            int durationTime = CommonSharedP.get(CommonApplication.getContext(), KEY_NOTICE_RECOMMED_SET_DURATION_TIME, 0);
            if (durationTime == 0) {
                showIfNeed = CommonSharedP.get(context, KEY_NOTICE_RECOMMED_ADROI_SWITCH_STATUS, true);
            } else {
                long costTime = CommonSharedP.get(CommonApplication.getContext(), KEY_CLOSE_NOTICE_RECOMMED_AD_TIME, 0L);
                if (costTime==0){
                    showIfNeed = CommonSharedP.get(context, KEY_NOTICE_RECOMMED_ADROI_SWITCH_STATUS, true);
                } else {
                    showIfNeed = Math.abs(costTime - System.currentTimeMillis()) > (durationTime * 24L * 60L * 60L * 1000L);
                    if (showIfNeed){
                        CommonSharedP.set(context, KEY_NOTICE_RECOMMED_ADROI_SWITCH_STATUS, showIfNeed);
                        CommonSharedP.set(CommonApplication.getContext(), KEY_CLOSE_NOTICE_RECOMMED_AD_TIME, 0L);
                    }
                }
            }
        }
        return showIfNeed;
    }

    /**
     * Stores the status as given and a duration of 0, so catShowAd returns this value from then
     * on. The event says click_on whatever the value.
     */
    public void updateAd(boolean aBoolean) {
        CommonSharedP.set(context, KEY_NOTICE_RECOMMED_ADROI_SWITCH_STATUS, aBoolean);
        CommonSharedP.set(context, KEY_IS_FIRST_NOTICE_RECOMMED_ADROI_SWITCH, false);
        CommonSharedP.set(CommonApplication.getContext(), KEY_NOTICE_RECOMMED_SET_DURATION_TIME, 0);
        HashMap<String, String> statusCountEvent = new HashMap<>();
        statusCountEvent.put("NotificationRecommendStatusCount", "click_on");
        CommonStatistic.onEvent(context, "NotificationRecommendSwitchStatusEvent", statusCountEvent);
    }

    /**
     * With a duration of 0 the stored status is the inverse of aBoolean: updateAd(false, 0) stores
     * true. Otherwise it is stored as given with a close time of now. For example, updateAd(false,
     * 7) stores false and duration 7 and logs click_off#7, so catShowAd returns false for 7 days.
     */
    public void updateAd(boolean aBoolean, int durationTime) {
        String status;
        if (durationTime == 0) {
            CommonSharedP.set(context, KEY_NOTICE_RECOMMED_ADROI_SWITCH_STATUS, !aBoolean);
            status = "click_on";
        } else {
            CommonSharedP.set(CommonApplication.getContext(), KEY_CLOSE_NOTICE_RECOMMED_AD_TIME, System.currentTimeMillis());
            CommonSharedP.set(context, KEY_NOTICE_RECOMMED_ADROI_SWITCH_STATUS, aBoolean);
            status = "click_off#" + durationTime;
        }
        CommonSharedP.set(context, KEY_IS_FIRST_NOTICE_RECOMMED_ADROI_SWITCH, false);
        CommonSharedP.set(CommonApplication.getContext(), KEY_NOTICE_RECOMMED_SET_DURATION_TIME, durationTime);
        HashMap<String, String> statusCountEvent = new HashMap<>();
        statusCountEvent.put("NotificationRecommendStatusCount", status);
        CommonStatistic.onEvent(context, "NotificationRecommendSwitchStatusEvent", statusCountEvent);
    }
}
