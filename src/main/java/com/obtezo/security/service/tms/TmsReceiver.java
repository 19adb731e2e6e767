package com.obtezo.security.service.tms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tallalix.sc.common.utils.CommonSharedP;
import com.tallalix.sc.common.utils.log.CommonLog;

/** Server config "tms" (the security SDK's settings), kept in SECURITY_NET as sent. */
public class TmsReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        String str = intent.getStringExtra("tms");
        if (!TextUtils.isEmpty(str)) {
            CommonLog.d(CommonLog.TAG_NETCONFIG, "--tms---" + str);
            CommonSharedP.set(context, "tms", str);
        }
    }
}
