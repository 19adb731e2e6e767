package com.obtezo.security.service.uninstall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tallalix.sc.common.db.uninstall.app.UI_UninstallAppUtils;
import com.tallalix.sc.common.utils.CommonSharedP;
import com.tallalix.sc.common.utils.log.CommonLog;

import org.json.JSONObject;

/** Server config "uninstallWhiteList": the white list kept by the uninstall provider, and its version. */
public class UninstallReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        String str = intent.getStringExtra("uninstallWhiteList");
        if (!TextUtils.isEmpty(str)) {
            CommonLog.d(CommonLog.TAG_UNINSTALL, "--uninstallWhiteList---" + str);
            try {
                JSONObject json = new JSONObject(str);
                UI_UninstallAppUtils.setDataFromDb(context, json.getString("whiteList"));
                CommonSharedP.set(context, "uninstallWhiteListV", json.getString("version"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
