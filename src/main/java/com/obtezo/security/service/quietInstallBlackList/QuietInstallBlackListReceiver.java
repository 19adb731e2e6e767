package com.obtezo.security.service.quietInstallBlackList;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tallalix.sc.common.utils.CommonSharedP;
import com.tallalix.sc.common.utils.log.CommonLog;

import org.json.JSONObject;

/**
 * Server config "quietInstall": the installers allowed to install silently ("allowQInstall",
 * read by PackageInstallerActivity) and its version.
 */
public class QuietInstallBlackListReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        String str = intent.getStringExtra("quietInstall");
        if (!TextUtils.isEmpty(str)) {
            CommonLog.d(CommonLog.TAG_NETCONFIG, "--quietInstall---" + str);
            try {
                JSONObject json = new JSONObject(str);
                CommonSharedP.set(context, "allowQInstall", json.getString("allowQInstall"));
                CommonSharedP.set(context, "quietInstallV", json.getString("version"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
