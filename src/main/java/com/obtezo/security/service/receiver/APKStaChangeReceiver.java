package com.obtezo.security.service.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tallalix.sc.common.utils.CommonStatistic;
import com.tallalix.sc.common.utils.httpManager.HttpURLs;

import java.util.HashMap;

/** Reports each package install, update and removal as an MCP "freemeliteApkChange" event. */
public class APKStaChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getData() == null) {
            return;
        }
        HashMap<String, Object> event = new HashMap<>();
        event.put("action", intent.getAction());
        event.put("apkName", intent.getData().getSchemeSpecificPart());
        event.put("replacing", intent.getBooleanExtra(Intent.EXTRA_REPLACING, false));
        CommonStatistic.mcpEvent(context, CommonStatistic.FREEMELITE_APK_CHANGE, event, HttpURLs.MCP_STATISTICS_URL);
    }
}
