package com.obtezo.security.service.pushsystem;

import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Intent;

import com.google.gson.Gson;
import com.obtezo.security.service.pushsystem.bean.CommonConfigBean;
import com.obtezo.security.service.pushsystem.bean.FunctionsSwitchBean;
import com.obtezo.security.service.pushsystem.bean.SettingBean;
import com.tallalix.sc.common.utils.C_Common_Notification_For_M;
import com.tallalix.sc.common.utils.C_Server_Config_Util;
import com.tallalix.sc.common.utils.CommonFunctionsSwitch;
import com.tallalix.sc.common.utils.CommonPackage;
import com.tallalix.sc.common.utils.CommonSharedP;
import com.tallalix.sc.common.utils.CommonHttpRequest;
import com.tallalix.sc.common.utils.httpManager.HttpURLs;
import com.tallalix.sc.common.utils.log.CommonLog;

import org.json.JSONObject;

/**
 * Fetches the push system's data from the config server (extra netType: the network type it was
 * started on) and hands it on: the function switches into SECURITY_NET, the remote config as one
 * "com.obtezo.security.net.ACTION" broadcast (one extra a key; "server_response" goes to
 * C_Server_Config_Util instead), and each new push notice as a notification whose click comes back
 * to AllReceiver as "com.obtezo.security.service.pushsystem.notifyclick".
 */
public class FetchDataService extends IntentService {
    public static final String ACTION_NOTIFY_CLICK = "com.obtezo.security.service.pushsystem.notifyclick";

    public FetchDataService() {
        super("FetchDataService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        int netType = intent == null ? -1 : intent.getIntExtra("netType", -1);
        Gson gson = new Gson();
        FunctionsSwitchBean switches = gson.fromJson(post(HttpURLs.PUSH_SWITCH_URL, netType), FunctionsSwitchBean.class);
        if (switches != null && switches.success && switches.data != null
                && switches.version > CommonSharedP.get(this, CommonFunctionsSwitch.KEY_FUNCTIONS_SWITCH_VERSION, 0)) {
            for (FunctionsSwitchBean.DataBean item : switches.data) {
                CommonSharedP.set(this, item.key, item.flag == 1);
            }
            CommonSharedP.set(this, CommonFunctionsSwitch.KEY_FUNCTIONS_SWITCH_VERSION, switches.version);
        }
        CommonConfigBean config = gson.fromJson(post(HttpURLs.PUSH_CONFIG_URL, netType), CommonConfigBean.class);
        if (config != null && config.success && config.data != null
                && config.version > CommonSharedP.get(this, CommonFunctionsSwitch.KEY_FUNCTIONS_CONFIG_VERSION, 0)) {
            Intent broadcast = new Intent("com.obtezo.security.net.ACTION").setPackage(getPackageName());
            for (CommonConfigBean.DataBean item : config.data) {
                if (C_Server_Config_Util.C_SERVER_RESPONSE.equals(item.key)) {
                    C_Server_Config_Util.setSecurityNetSP(this, item.key, item.value);
                } else {
                    broadcast.putExtra(item.key, item.value);
                }
            }
            sendBroadcast(broadcast);
            CommonSharedP.set(this, CommonFunctionsSwitch.KEY_FUNCTIONS_CONFIG_VERSION, config.version);
        }
        SettingBean setting = gson.fromJson(post(HttpURLs.PUSH_SETTING_URL, netType), SettingBean.class);
        if (setting != null && setting.success && setting.blocks != null && setting.blocks.notices != null) {
            for (SettingBean.BlocksBean.NoticesBean notice : setting.blocks.notices) {
                showNotice(notice);
            }
        }
    }

    private String post(String url, int netType) {
        try {
            JSONObject body = new JSONObject().put("packageName", getPackageName())
                    .put("versionCode", CommonPackage.getVersionCode(this)).put("netType", netType);
            String result = CommonHttpRequest.sendJsonPost(url, body.toString());
            CommonLog.d(CommonLog.TAG_PUSH_SYSTEM, url + " -> " + result);
            return result;
        } catch (Exception e) {
            return "";
        }
    }

    /** Each notice is shown once; its advertId is both the notification id and the shown mark. */
    private void showNotice(SettingBean.BlocksBean.NoticesBean notice) {
        String shownKey = "notice_shown_" + notice.advertId;
        if (CommonSharedP.get(this, "push_system", shownKey, false)) {
            return;
        }
        Intent click = new Intent(ACTION_NOTIFY_CLICK).setPackage(getPackageName())
                .putExtra("packageName", notice.packageName).putExtra("fileUrl", notice.fileUrl);
        PendingIntent pi = PendingIntent.getBroadcast(this, notice.advertId, click,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        C_Common_Notification_For_M.sendNotification(this, notice.title, notice.description,
                com.android.common.R.drawable.ic_small_logo, true, false, false, null, notice.advertId, pi);
        CommonSharedP.set(this, "push_system", shownKey, true);
    }
}
