/*
 * Broadcast receiver that logs and returns when C_ApkManagerUtils.isApkManageNewsApi is set, and
 * otherwise returns without taking any action.
 */
package com.tallalix.sc.light;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tallalix.sc.common.logs.L_Log;
import com.tallalix.sc.common.utils.C_ApkManagerUtils;

public class Light_InstallApkReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (C_ApkManagerUtils.isApkManageNewsApi) {
            L_Log.logI("Light_InstallApkReceiver will skip");
            return;
        }
    }
}
