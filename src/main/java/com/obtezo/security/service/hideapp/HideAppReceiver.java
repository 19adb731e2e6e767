package com.obtezo.security.service.hideapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tallalix.sc.common.utils.log.CommonLog;

import com.tallalix.sc.common.utils.CommonSaveFrameworkConfig;

import config.HideAppConfigHandler;

import org.json.JSONObject;

import com.tallalix.sc.common.utils.CommonSharedP;

public class HideAppReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        String str = intent.getStringExtra("ZYSE010301");
        if (!TextUtils.isEmpty(str)) {
            CommonLog.d("security_netconfig", "--ZYSE010301---" + str);
            String versionData;
            try {
                JSONObject json = new JSONObject(str);
                versionData = json.getString("version");
                HideAppConfigHandler.handle(str);
                CommonSaveFrameworkConfig
                        .saveSecurityStateDroi(str,CommonSaveFrameworkConfig.hideapp_managerPath);
                CommonSharedP.set(context, "ZYSE010301V", versionData);
            } catch (Exception execption) {
                execption.printStackTrace();
            }
        }
    }
}
