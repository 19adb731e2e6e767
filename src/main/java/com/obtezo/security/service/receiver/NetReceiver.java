package com.obtezo.security.service.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tallalix.sc.common.utils.C_SC_Service_Communication;
import com.tallalix.sc.common.utils.httpManager.HttpUtils;

/**
 * Connectivity changes, registered by the application: once a network is connected the security
 * service is (re)started, so its protection and server-config work run again.
 */
public class NetReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (HttpUtils.getAvailableNetworkType(context, intent) != -1) {
            C_SC_Service_Communication.startServiceForIntent(context,
                    C_SC_Service_Communication.getServiceIntent(4000));
        }
    }
}
