/*
 * Reads a JSON configuration from the ZYSE030701 string extra and copies its delay, switch,
 * package list, install-source list and version into shared preferences for the package installer.
 * Both lists arrive as JSON arrays of objects and are flattened into comma-joined strings before
 * they are stored.
 */
package com.obtezo.security.service.packageinstaller.market;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tallalix.sc.common.utils.log.CommonLog;

import org.json.JSONArray;
import org.json.JSONObject;

import com.tallalix.sc.common.utils.CommonSharedP;

public class MarketReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        String info = intent.getStringExtra("ZYSE030701");
        if (!TextUtils.isEmpty(info)){
            CommonLog.d("security_netconfig", "--ZYSE030701---" + info);
            try {
                JSONObject jsonObject = new JSONObject(info);

                // getString throws if any of these five keys is missing. Every write comes after
                // all parsing, so a payload with a missing key stores nothing.
                String version = jsonObject.getString("version");
                String switchbutton = jsonObject.getString("switch");
                String delay = jsonObject.getString("delay");
                String appWList = jsonObject.getString("appWList");
                String from = jsonObject.getString("from");

                StringBuilder builder = new StringBuilder();
                // appWList and from are parsed again as arrays. Each entry's packageName or
                // installFrom value is followed by a comma, so entries "a" and "b" give "a,b,".
                JSONArray array = new JSONArray(appWList);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject appWListObject = array.getJSONObject(i);
                    builder.append(appWListObject.getString("packageName")).append(",");
                }

                StringBuilder from_Text = new StringBuilder();
                JSONArray installFromArray = new JSONArray(from);
                for (int i = 0; i < installFromArray.length(); i++) {
                    JSONObject fromListObject = installFromArray.getJSONObject(i);

                    from_Text.append(fromListObject.getString("installFrom")).append(",");
                }
                // 存入sharePfreference
                CommonSharedP.set(context, "packageinstaller_shared", "marketDelay", delay);
                CommonSharedP.set(context, "packageinstaller_shared", "marektVip", builder.toString());
                CommonSharedP.set(context, "packageinstaller_shared", "marketSwitch", switchbutton);
                CommonSharedP.set(context, "packageinstaller_shared", "fromVipList", from_Text.toString());
                CommonSharedP.set(context, "SECURITY_NET", "ZYSE030701V", version);
                SharedPreferences sp = context.getSharedPreferences("packageinstaller_shared", Context.MODE_PRIVATE);
                // marketFirst is written only while it is empty, so it keeps the time in
                // milliseconds when the first configuration was received.
                String ts=sp.getString("marketFirst","");
                if(TextUtils.isEmpty(ts)){
                    CommonSharedP.set(context, "packageinstaller_shared", "marketFirst", ""+System.currentTimeMillis());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
