package com.obtezo.security.lite.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tallalix.sc.common.utils.C_SC_Service_Communication;
import com.tallalix.sc.common.utils.httpManager.HttpUtils;

/**
 * Screen on, or a network connected: asks the security service (operation 6316) to apply the
 * server config that the fetch stored, for each part whose version rose.
 */
public class SC_ServerConfigFromNetReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())
                || HttpUtils.getAvailableNetworkType(context, intent) != -1) {
            C_SC_Service_Communication.startServiceForIntent(context, C_SC_Service_Communication.getServiceIntent(6316));
        }
    }
}
