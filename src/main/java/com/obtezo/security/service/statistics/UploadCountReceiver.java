package com.obtezo.security.service.statistics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tallalix.sc.common.utils.httpManager.HttpUtils;
import com.tallalix.statistic.Statistics;

/**
 * The daily statistics alarm, the news-page actions and connectivity changes: with a network
 * connected, runs a statistics pass (which reports at most once a day).
 */
public class UploadCountReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (HttpUtils.getAvailableNetworkType(context, intent) != -1) {
            Statistics.INSTANCE.run(context);
        }
    }
}
