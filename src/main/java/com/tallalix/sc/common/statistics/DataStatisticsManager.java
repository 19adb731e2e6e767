/*
 * Static facade that lazily creates a single CommonStatistic as the DataStatistics backend and
 * forwards events and lifecycle calls to it. Every helper goes through getsDataStatistics, so the
 * first call from any thread creates the instance. The key/value helpers wrap their pair in a
 * one-entry map before forwarding.
 */
package com.tallalix.sc.common.statistics;

import android.content.Context;


import java.util.HashMap;
import java.util.Map;

public class DataStatisticsManager {
    /**
     * volatile, so a thread that reads it outside the lock sees a fully built instance.
     */
    private static volatile DataStatistics sDataStatistics;

    public static DataStatistics getsDataStatistics() {
        // Double-checked locking: the outer check skips the lock once the instance is set. The
        // inner check stops two threads that both saw null from each creating an instance.
        if (sDataStatistics == null) {
            synchronized (DataStatisticsManager.class) {
                if (sDataStatistics == null) {
                    sDataStatistics = new CommonStatistic();
                }
            }
        }
        return sDataStatistics;
    }

    /**
     * Sends the pair under the fixed event name "GMAdsEvent". A null key or value is stored as
     * given, since HashMap accepts nulls.
     */
    public static void onAdroiAdEvent(Context context, String key, String value) {
        Map<String, Object> params = new HashMap<>();
        params.put(key, value);
        onEventObject(context, "GMAdsEvent", params);
    }

    /**
     * The key and value go in a one-entry map.
     */
    public static void onEventObject(Context context, String event, String key, String value) {
        Map<String, Object> params = new java.util.HashMap<>();
        params.put(key, value);
        DataStatisticsManager.getsDataStatistics().onEventObject(context, event, params);
    }

    public static void onEventObject(Context context, String event, Map<String, Object> params) {
        DataStatisticsManager.getsDataStatistics().onEventObject(context, event, params);
    }

    public static void onResume(Context context) {
        DataStatisticsManager.getsDataStatistics().onResume(context);
    }

    public static void onPause(Context context) {
        DataStatisticsManager.getsDataStatistics().onPause(context);
    }

    /**
     * Routes to the backend's onEvent and not onEventObject. With CommonStatistic, this is the
     * only helper here whose call reaches Firebase Analytics.
     */
    public static void onEventObject(Context context, String event) {
        DataStatisticsManager.getsDataStatistics().onEvent(context, event);
    }

}
