package com.obtezo.security.service.navigationbar;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import com.tallalix.sc.common.utils.log.CommonLog;

import com.tallalix.sc.common.utils.SettingsWrap;

import org.json.JSONObject;

import com.tallalix.sc.common.utils.CommonSharedP;

public class NavigationbarReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(final Context paramContext, Intent paramIntent) {
        final String str = paramIntent.getStringExtra("ZYSE020101");
        int i = paramIntent.getIntExtra("time", 0);
        if (!TextUtils.isEmpty(str)) {
            CommonLog.d("security_netconfig", "--ZYSE020101---" + str);
            try {
                JSONObject json = new JSONObject(str);
                String version = json.getString("version");
                String status = json.getString("status");//总开关

                String appList = json.getString("appList");
                CommonSharedP.set(paramContext, "ZYSE020101V", version);

                if (status != null && status.equals("1")) {
                    SharedPreferences sp = paramContext.getSharedPreferences("navigationbar_spapp_shared", Context.MODE_PRIVATE);
                    SharedPreferences.Editor ed = sp.edit();
                    ed.putString("sp_app_list", appList);
                    ed.apply();
                } else {
                    SharedPreferences sp = paramContext.getSharedPreferences("navigationbar_spapp_shared", Context.MODE_PRIVATE);
                    SharedPreferences.Editor ed = sp.edit();
                    ed.putString("sp_app_list", "");
                    ed.apply();
                }

                ContentResolver resolver = paramContext.getContentResolver();
                int singleHideKeyState = Settings.System.getInt(resolver, "navigationbar_sp_app", 0);
                if (singleHideKeyState == 0) {
                    SettingsWrap.System.putInt(resolver, "navigationbar_sp_app", 1);
                } else {
                    SettingsWrap.System.putInt(resolver, "navigationbar_sp_app", 0);
                }
            }
            catch (IndexOutOfBoundsException e) {
                CommonLog.d("security_netconfig", "--ZYSE020101--- handling failed: " + e);
            }
            catch (Exception e2) {
                CommonLog.d("security_netconfig", "--ZYSE020101--- handling failed: " + e2);
            }
        }
    }
}
