package com.obtezo.security.lite.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.security.startup.DelayedServiceStarter;

/**
 * Package changes seen by the security service. When this app itself was replaced, the service is
 * started again 3 s later (DelayedServiceStarter), and the process ends if no screen is open.
 */
public class SC_AppAddRemoveReplaceReceiver_UI extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_PACKAGE_REPLACED.equals(intent.getAction()) && intent.getData() != null
                && context.getPackageName().equals(intent.getData().getSchemeSpecificPart())) {
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedServiceStarter(context), 3000);
        }
    }
}
