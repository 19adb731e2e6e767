/*
 * Contract for an analytics backend: one-time init, named events with an optional string or object
 * map, activity pause and resume, page start and end, and an auto-mode switch.
 * DataStatisticsManager holds one implementation and routes its static helpers here.
 */
package com.tallalix.sc.common.statistics;

import android.app.Application;
import android.content.Context;

import java.util.List;
import java.util.Map;

/**
 * Provides interface for data statistics.
 */
public interface DataStatistics {
    void init(Application app, String adaptType);

    void setFirstLaunchEvent(Context context, List<String> pages);

    void onEvent(Context context, String event);

    void onEventValue(Context context, String event, Map<String, String> keyValueMap, int value);

    void onEventObject(Context context, String event, Map<String, Object> keyValueMap);

    void onPause(Context context);

    void onResume(Context context);

    void onPageStart(String pageName);

    void onPageEnd(String pageName);

    void setAutoMode(boolean enabled);
}
