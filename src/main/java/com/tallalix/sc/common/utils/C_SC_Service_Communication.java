package com.tallalix.sc.common.utils;

import android.content.Context;
import android.content.Intent;

import com.tallalix.sc.common.logs.SC_Log;

/** Builds and sends the operation intents that SC_SecurityService handles in onStartCommand. */
public class C_SC_Service_Communication {
    public static final String SC_SERVICE = "com.obtezo.security.lite.SC_SecurityService";
    public static final String KEY_OPERATION = "operation";
    public static final int LIGHT_SET_STATE_AUTO = 5201;

    public static Intent getServiceIntent(int operation) {
        Intent intent = new Intent();
        intent.putExtra(KEY_OPERATION, operation);
        return intent;
    }

    public static void startServiceForIntent(Context context, Intent intent) {
        intent.setClassName(context, SC_SERVICE);
        try {
            context.startService(intent);
        } catch (Exception e) {
            SC_Log.logE("startServiceForIntent err:" + e);
        }
    }
}
