/*
 * DataStatistics backend built on Firebase. init turns on Crashlytics crash collection, and
 * onEvent sends a named event to Firebase Analytics. Only these two methods have bodies; every
 * other callback returns without acting. DataStatisticsManager creates the single instance and
 * forwards to it.
 */
package com.tallalix.sc.common.statistics;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;
import java.util.Map;

public class CommonStatistic implements DataStatistics {
    @Override
    public void init(Application app, String adaptType) {
        // Neither the application nor adaptType is read; the only effect is enabling Crashlytics
        // collection.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
    }

    @Override
    public void setFirstLaunchEvent(Context context, List<String> strings) {

    }

    @Override
    public void onEvent(Context context, String eventName) {
        Bundle param = new Bundle();
        // The event name goes out twice, as the event and as its VALUE parameter. For example,
        // onEvent(ctx, "scan_done") logs event "scan_done" with VALUE "scan_done".
        param.putString(FirebaseAnalytics.Param.VALUE, eventName);
        // getInstance returns Firebase's shared instance for the app, so fetching it on each call
        // costs little.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        mFirebaseAnalytics.logEvent(eventName, param);

    }

    @Override
    public void onEventValue(Context context, String s, Map<String, String> map, int i) {

    }

    @Override
    public void onEventObject(Context context, String s, Map<String, Object> map) {

    }

    @Override
    public void onPause(Context context) {

    }

    @Override
    public void onResume(Context context) {

    }

    @Override
    public void onPageStart(String pageName) {

    }

    @Override
    public void onPageEnd(String pageName) {

    }

    @Override
    public void setAutoMode(boolean autoMode) {

    }
}
