package com.obtezo.security.service.ignoreUninstall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tallalix.sc.common.utils.log.CommonLog;

import com.tallalix.sc.common.utils.CommonSaveFrameworkConfig;

import org.json.JSONObject;

import com.tallalix.sc.common.utils.CommonSharedP;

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
            CommonLog.d("security_netconfig", "--ZYSE051202---" + str_wt);

            try {
                JSONObject json = new JSONObject(str_wt);
                String IGNORE_UNINSTALL_VERSION_WT = json.getString("version");
                CommonSharedP.set(context, "ZYSE051202V", IGNORE_UNINSTALL_VERSION_WT);

                CommonSaveFrameworkConfig.saveSecurityStateDroi(str_wt, CommonSaveFrameworkConfig.ignoreDeletApp_Path);
            }catch (Exception execption) {
                execption.printStackTrace();
            }
        }
    }

}
