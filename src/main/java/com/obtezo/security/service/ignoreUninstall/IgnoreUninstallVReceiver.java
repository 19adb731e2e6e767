package com.obtezo.security.service.ignoreUninstall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.constraintlayout.core.widgets.analyzer.e_2;

import com.tallalix.sc.common.utils.CommonSaveFrameworkConfig;

import org.json.JSONObject;

import prefs.VersionPrefs;

public class IgnoreUninstallVReceiver extends BroadcastReceiver
{
    public IgnoreUninstallVReceiver()
    {
    }


    @Override
    public final void onReceive(Context context, Intent intent)
    {
        String str_wt = intent.getStringExtra("ZYSE051202");
        if (!TextUtils.isEmpty(str_wt)) {
            e_2.c("--ZYSE051202---", str_wt, "security_netconfig");

            try {
                JSONObject json = new JSONObject(str_wt);
                String IGNORE_UNINSTALL_VERSION_WT = json.getString("version");
                VersionPrefs.save( context, "ZYSE051202V", IGNORE_UNINSTALL_VERSION_WT);

                CommonSaveFrameworkConfig.saveSecurityStateDroi(str_wt, CommonSaveFrameworkConfig.ignoreDeletApp_Path);
            }catch (Exception execption) {
                execption.printStackTrace();
            }
        }
    }

}
