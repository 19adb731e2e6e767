/*
 * Caps ad clicks per day with counters kept in shared preferences. isOutClickCount checks today's
 * overall and per-slot click counts against stored limits, and upDateAdSlotClickCount raises both
 * counts after a click. Today's counts are reset only inside isOutClickCount, so a day change
 * takes effect when it next runs.
 */
package com.tallalix.libadsprovider.utils;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.tallalix.sc.common.utils.CommonSharedP;
import com.tallalix.sc.common.utils.log.CommonLog;

import java.util.Calendar;

public class GoogleAdUtils {
    public static final String TAG = "tallalix_ad";
    public static final String AD_TOTAL_CLICK_COUNT_TODAY = "ad_total_click_count_today";
    public static final String AD_TOTAL_CLICK_COUNT = "ad_total_click_count";
    public static final String ADCONFIG_CLICK_COUNT_TODAY = "_click_count_today";


    /**
     * Returns true when a click should be blocked, and treats a missing or zero limit as blocked.
     * For example, an overall limit of 5 with 5 clicks today returns true. With 4 clicks today it
     * returns false only if the slot's own limit is above its count for today.
     */
    public static boolean isOutClickCount(Context context, String pos) {
        Calendar calendar = Calendar.getInstance();
        // Only the day-of-year number is stored and compared, so any change in it starts a reset,
        // including the change at year end.
        int day = calendar.get(Calendar.DAY_OF_YEAR);
        // A new day started: reset today's click counters
        if (CommonSharedP.get(context, "tallalix_ad_date", 0) != day) {
            CommonSharedP.set(context, "tallalix_ad_date", day);
            CommonSharedP.set(context, AD_TOTAL_CLICK_COUNT_TODAY, 0);
            // Only these slot names have their daily count reset; a pos outside this list keeps
            // its daily count.
            String[] params = {"SE_OPTIMIZ_NATIVE", "SE_CHARGING_HOME_NATIVE", "SE_TAB_BOTTOM_NATIVE", "SE_HOME_BOTTOM_NATIVE",
                    "SE_SCREEN_OFF_BOTTOM_NATIVE", "SE_CUP_TOP_NATIVE", "SE_CHARGINT_OPT_TOP_NATIVE", "SE_SPLASH", "SE_WIFI_SCAN_END", "SE_VIRUS_SCAN_END"};
            for (int i = 0; i < params.length; i++) {
                CommonSharedP.set(context, params[i] + ADCONFIG_CLICK_COUNT_TODAY, 0);
            }
        }

        int total = CommonSharedP.get(context, AD_TOTAL_CLICK_COUNT, 0);
        CommonLog.d(TAG, "isOutClickCount ====> total:" + total);
        if (total == 0) {
            CommonLog.d(TAG, "isOutClickCount ====> total is 0, return");
            return true;
        }

        int totalToday = CommonSharedP.get(context, AD_TOTAL_CLICK_COUNT_TODAY, 0);
        CommonLog.d(TAG, "isOutClickCount ====> totalToday:" + totalToday);
        if (totalToday >= total) {
            CommonLog.d(TAG, "isOutClickCount ====> totalToday >= total, return");
            return true;
        }

        // The per-slot limit is stored under pos plus "_ad_slot_click", a different key from the
        // daily counter read below.
        int eachPos = CommonSharedP.get(context, pos + "_ad_slot_click", 0);
        CommonLog.d(TAG, "isOutClickCount ====> eachPos:" + eachPos);
        if (eachPos == 0) {
            CommonLog.d(TAG, "isOutClickCount ====> eachPos is 0, return");
            return true;
        }

        int eachToday = CommonSharedP.get(context, pos + ADCONFIG_CLICK_COUNT_TODAY, 0);
        CommonLog.d(TAG, "isOutClickCount ====> eachToday:" + eachToday);
        if (eachToday >= eachPos) {
            CommonLog.d(TAG, "isOutClickCount ====> eachToday >= eachPos, return");
            return true;
        }
        return false;
    }

    /**
     * Adds one to the slot's daily count and then to the overall daily count, so both limits in
     * isOutClickCount move together. The log line shows the count from before the increment.
     */
    public static void upDateAdSlotClickCount(String slot) {
        int todayNum = CommonSharedP.get(Utils.getApp(), slot + ADCONFIG_CLICK_COUNT_TODAY, 0);
        CommonSharedP.set(Utils.getApp(), slot + ADCONFIG_CLICK_COUNT_TODAY, todayNum + 1);
        CommonLog.d(TAG, "upDateAdSlotClickCount ====> :" + slot + todayNum);
        upDateTotalClickCount();
    }

    /**
     * Stores the current epoch milliseconds under the slot name plus "_last_show_time".
     */
    public static void upDateAdSlotLastShowTime(String slot) {
        CommonSharedP.set(Utils.getApp(), slot + "_last_show_time", System.currentTimeMillis());
    }

    private static void upDateTotalClickCount() {
        int todayNum = CommonSharedP.get(Utils.getApp(), AD_TOTAL_CLICK_COUNT_TODAY, 0);
        CommonSharedP.set(Utils.getApp(), AD_TOTAL_CLICK_COUNT_TODAY, todayNum + 1);
        CommonLog.d(TAG, "upDateTotalClickCount ====> :" + (todayNum + 1));
    }

}
