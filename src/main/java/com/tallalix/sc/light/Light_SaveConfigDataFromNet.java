/*
 * Applies server configuration that was saved earlier in the shared settings. On one broadcast
 * action it starts a background task that parses the saved JSON response. The task compares three
 * server versions (auto start, notification, float window) with the locally stored ones. For each
 * section whose server version is newer, it raises the stored version and, if that section's item
 * list is non-empty, re-applies the section through its utility class. Only the first data entry
 * and its first version entry are read.
 */
package com.tallalix.sc.light;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.tallalix.sc.common.data.C_ServerResponse;
import com.tallalix.sc.common.logs.L_Log;
import com.tallalix.sc.common.utils.C_C_Util;
import com.tallalix.sc.common.utils.C_Server_Config_Util;
import com.tallalix.sc.light.la.LA_Utils;
import com.tallalix.sc.light.lf.LF_FloatUtils;
import com.tallalix.sc.light.lf.LF_ReflectionUtils;
import com.tallalix.sc.light.push.LN_PushConfig;
import com.google.gson.Gson;

import java.util.List;
import java.util.concurrent.Executors;

public class Light_SaveConfigDataFromNet extends BroadcastReceiver {
    /**
     * Target file for the comma-separated list of packages whose auto start state is 0.
     */
    private static String auto_startPath = "/data/droiSecurity/auto_start";

    @Override
    public void onReceive(Context context, Intent intent) {
        L_Log.logII("Light_SaveConfigDataFromNet action=" + intent.getAction());
        // Only this action starts the work; any other action is just logged.
        if (intent.getAction().equals("com.obtezo.security.net.ACTION")) {
            // A new cached pool is made for each broadcast instead of AsyncTask's default serial
            // executor, so tasks from two quick broadcasts can run at the same time.
            new AsyncTaskSaveData(context).executeOnExecutor(Executors.newCachedThreadPool());
        }
    }

    public class AsyncTaskSaveData extends AsyncTask<String, Void, Boolean> {
        private Context context;

        public AsyncTaskSaveData(Context context) {
            this.context = context;
        }

        @Override
        protected Boolean doInBackground(String... voids) {
            String server_response = C_Server_Config_Util.getSecurityNetSP(context, "server_response");
            L_Log.logD("Light_Push Light_SaveConfigDataFromNet-->server_response=" + server_response);
            Gson gson = new Gson();
            // Gson returns null for a null or empty string, so a missing saved response skips all
            // sections.
            C_ServerResponse c_serverResponse = gson.fromJson(server_response, C_ServerResponse.class);
            if (c_serverResponse != null) {
                List<C_ServerResponse.DataBean> data = c_serverResponse.getData();
                if (data != null && data.size() > 0) {
                    C_ServerResponse.DataBean dataBean = data.get(0);
                    List<C_ServerResponse.DataBean.AsBean> asBeanList = dataBean.getAs();
                    List<C_ServerResponse.DataBean.NmBean> nmBeanList = dataBean.getNm();
                    List<C_ServerResponse.DataBean.FmBean> fmBeanList = dataBean.getFm();
                    L_Log.logD("Light_Push Light_SaveConfigDataFromNet-->getVersionAll=" + (dataBean.getVersionAll() != null && dataBean.getVersionAll().size() > 0 ? dataBean.getVersionAll().get(0) : "null"));
                    // Without a version entry no section can be compared, so nothing is applied.
                    if (dataBean.getVersionAll() == null || dataBean.getVersionAll().isEmpty()) {
                        return true;
                    }
                    int asver = dataBean.getVersionAll().get(0).getAsver();
                    int nmver = dataBean.getVersionAll().get(0).getNmver();
                    int fwver = dataBean.getVersionAll().get(0).getFwver();
                    // For example, with stored version 3 and asver 4 the stored value becomes 4
                    // before applying; an asver of 3 or less skips the section. The version is
                    // raised even when the list is empty, so the same version is not applied again
                    // later.
                    if (asver > C_Server_Config_Util.getSecurityNetSPVersion(context, "security_server_auto_version")) {
                        C_Server_Config_Util.setSecurityNetSPVersion(context, "security_server_auto_version", asver);
                        if (C_C_Util.listIsNotEmpty(asBeanList)) {
                            String auto_off_string = "";
                            String auto_on_string = "";
                            // State 1 goes to the on list and 0 to the off list; other values are
                            // ignored. Each name gets a trailing comma, so off packages a and b
                            // give "a,b,".
                            for (C_ServerResponse.DataBean.AsBean asBean : asBeanList) {
                                int state = asBean.getState();
                                if (1 == state) {
                                    auto_on_string += asBean.getPkg() + ",";
                                } else if (state == 0) {
                                    auto_off_string += asBean.getPkg() + ",";
                                }
                            }
                            // The file write and the AUTO_START broadcast happen only on API 23
                            // and above; initBootCompleteConfig runs on every version.
                            if (C_C_Util.isAndroidSdk_api_23_plus()) {
                                LF_ReflectionUtils.saveSecurityStateDroi(auto_off_string, auto_startPath);
                                L_Log.logII("Light_SaveConfigDataFromNet auto_off_string=" + auto_off_string);
                                Intent intent = new Intent();
                                intent.setAction("com.obtezo.security.service.AUTO_START");
                                context.sendBroadcast(intent);
                            }
                            LA_Utils.getInstance().initBootCompleteConfig(context);
                        }
                    }
                    L_Log.logE("Light_Push notification_version=" + nmver + ", bef:" + C_Server_Config_Util.getSecurityNetSPVersion(context, "security_server_notification_version"));
                    if (nmver > C_Server_Config_Util.getSecurityNetSPVersion(context, "security_server_notification_version")) {
                        // The old version is kept so it can be restored if initPushConfigData
                        // throws, which lets a later run retry the notification config.
                        int nmverBefore = C_Server_Config_Util.getSecurityNetSPVersion(context, "security_server_notification_version");
                        C_Server_Config_Util.setSecurityNetSPVersion(context, "security_server_notification_version", nmver);
                        if (C_C_Util.listIsNotEmpty(nmBeanList)) {
                            try {
                                L_Log.logE("Light_Push Light_SaveConfigDataFromNet-->doInBackground");
                                LN_PushConfig.getInstance().initPushConfigData(context);
                            } catch (Exception e) {
                                L_Log.logE("Light_Push Light_SaveConfigDataFromNet-->doInBackground err:" + e.toString());
                                C_Server_Config_Util.setSecurityNetSPVersion(context, "security_server_notification_version", nmverBefore);
                            }
                        }
                    }
                    // Same pattern as the auto start section, but without rollback: the float
                    // version stays raised even if initFloatConfig fails.
                    if (fwver > C_Server_Config_Util.getSecurityNetSPVersion(context, "security_server_float_version")) {
                        C_Server_Config_Util.setSecurityNetSPVersion(context, "security_server_float_version", fwver);
                        if (C_C_Util.listIsNotEmpty(fmBeanList)) {
                            LF_FloatUtils.getInstance().initFloatConfig(context);
                        }
                    }
                }
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            // The result is not used beyond the default handling.
            super.onPostExecute(aBoolean);
        }
    }
}
