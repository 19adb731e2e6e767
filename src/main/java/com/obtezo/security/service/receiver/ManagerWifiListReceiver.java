package com.obtezo.security.service.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tallalix.sc.common.utils.CommonSharedP;
import com.tallalix.sc.common.utils.log.CommonLog;

/** Server config "wifiList" (the managed Wi-Fi list), kept in SECURITY_NET as sent. */
public class ManagerWifiListReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        String str = intent.getStringExtra("wifiList");
        if (!TextUtils.isEmpty(str)) {
            CommonLog.d(CommonLog.TAG_NETCONFIG, "--wifiList---" + str);
            CommonSharedP.set(context, "wifiList", str);
        }
    }
}
