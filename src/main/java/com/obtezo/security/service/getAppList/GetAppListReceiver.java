package com.obtezo.security.service.getAppList;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tallalix.sc.common.utils.log.CommonLog;

import com.tallalix.sc.common.utils.CommonSaveFrameworkConfig;

import java.util.HashMap;

import org.json.JSONObject;

import applist.AppListFilter;
import com.tallalix.sc.common.utils.CommonSharedP;

public class GetAppListReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context paramContext, Intent paramIntent) {
        String str = paramIntent.getStringExtra("ZYSE090201");
        if (!TextUtils.isEmpty(str)) {
            CommonLog.d("security_netconfig", "--ZYSE090201---" + str);
            try {
                JSONObject json = new JSONObject(str);
                int status = json.getInt("status");
                int status_new = json.getInt("status_new");
                boolean bool = false;
                if (!TextUtils.isEmpty(status_new + "") ? Integer
                    .parseInt(status_new + "") == 1 : false) {
                    bool = true;
                }
                if (!TextUtils.isEmpty(status + "") ? Integer
                    .parseInt(status + "") == 1 : false) {
                    boolean bool2 = true;
                    String BlackList = json.getString("blacklist");
                    String WhiteList = json.getString("whiteList");
                    String[] BlackList_group = BlackList.split(",");
                    String[] WhiteList_group = WhiteList.split(",");
                    //拉取的黑名单
                    HashMap<String, String> BlackList_HashMap = new HashMap<String, String>();
                    for (String data : BlackList_group) {
                        BlackList_HashMap.put(data, data);
                    }
                    //拉取的白名单
                    HashMap<String, String> WhiteList_HashMap = new HashMap<String, String>();
                    for (String data : WhiteList_group) {
                        WhiteList_HashMap.put(data, data);
                    }
                    AppListFilter.setBlackList(BlackList_HashMap, WhiteList_HashMap, bool2, bool, paramContext);
                    AppListFilter.setWhiteList(BlackList_HashMap, WhiteList_HashMap, bool2, bool);

                    String GET_APP_LIST_RECEIVER_VERSON = json.getString("version");
                    CommonSharedP.set(paramContext, "ZYSE090201V", GET_APP_LIST_RECEIVER_VERSON);

                } else {
                    boolean bool2 = false;

                    String BlackList = json.getString("blacklist");
                    String WhiteList = json.getString("whiteList");

                    String[] BlackList_group = BlackList.split(",");
                    String[] WhiteList_group = WhiteList.split(",");

                    //拉取的黑名单
                    HashMap<String, String> BlackList_HashMap = new HashMap<String, String>();
                    for (String data : BlackList_group) {
                        BlackList_HashMap.put(data, data);
                    }
                    //拉取的白名单
                    HashMap<String, String> WhiteList_HashMap = new HashMap<String, String>();
                    for (String data : WhiteList_group) {
                        WhiteList_HashMap.put(data, data);
                    }
                    AppListFilter.setBlackList(BlackList_HashMap, WhiteList_HashMap, bool2, bool, paramContext);
                    AppListFilter.setWhiteList(BlackList_HashMap, WhiteList_HashMap, bool2, bool);
                    String GET_APP_LIST_RECEIVER_VERSON = json.getString("version");
                    CommonSharedP.set(paramContext, "ZYSE090201V", GET_APP_LIST_RECEIVER_VERSON);

                }
            } catch (Exception execption) {
                execption.printStackTrace();
                return;
            }
            CommonSaveFrameworkConfig.saveSecurityStateDroi(str, CommonSaveFrameworkConfig.app_ManagerPath);

        }
    }
}
