package com.obtezo.security.lite.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.security.startup.PermissionUpdateHelper;

/**
 * Remote config broadcasts: once the server's interval (security_server_rate days) has passed,
 * fetches the permission config (PermissionUpdateHelper).
 */
public class SC_GrantPermissionNetReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (PermissionUpdateHelper.shouldUpdatePermissionConfig(context)) {
            PermissionUpdateHelper.InstanceHolder.instance.new PermissionConfigFetchTask(context).execute();
        }
    }
}
