package com.obtezo.security.service.hideapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.constraintlayout.core.widgets.analyzer.e_2;

import com.tallalix.sc.common.utils.CommonSaveFrameworkConfig;

import config.HideAppConfigHandler;

import org.json.JSONObject;

import prefs.VersionPrefs;

public class HideAppReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        String str = intent.getStringExtra("ZYSE010301");
        if (!TextUtils.isEmpty(str)) {
            e_2.c("--ZYSE010301---", str, "security_netconfig");
            String versionData;
            try {
                JSONObject json = new JSONObject(str);
                versionData = json.getString("version");
                HideAppConfigHandler.handle(str);
                CommonSaveFrameworkConfig
                        .saveSecurityStateDroi(str,CommonSaveFrameworkConfig.hideapp_managerPath);
                VersionPrefs.save(context, "ZYSE010301V", versionData);
            } catch (Exception execption) {
                execption.printStackTrace();
            }
        }
    }
}
