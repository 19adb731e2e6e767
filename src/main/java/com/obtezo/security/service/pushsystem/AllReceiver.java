package com.obtezo.security.service.pushsystem;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.tallalix.sc.common.utils.CommonPackage;
import com.tallalix.sc.common.utils.httpManager.HttpUtils;

/**
 * Push system: on a connected network, at most once in 24 hours, starts FetchDataService; on a
 * notice's click opens its app when installed, otherwise its file link.
 */
public class AllReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (FetchDataService.ACTION_NOTIFY_CLICK.equals(intent.getAction())) {
            String packageName = intent.getStringExtra("packageName");
            String fileUrl = intent.getStringExtra("fileUrl");
            if (!TextUtils.isEmpty(packageName) && CommonPackage.isApkInstalled(context, packageName)) {
                CommonPackage.startAppFromPackageName(context, packageName);
            } else if (!TextUtils.isEmpty(fileUrl)) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fileUrl))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
            return;
        }
        int netType = HttpUtils.getAvailableNetworkType(context, intent);
        if (netType != -1 && HttpUtils.isTimeOK(context, "push_system", "key_net_time", 24)) {
            context.startService(new Intent(context, FetchDataService.class).putExtra("netType", netType));
        }
    }
}
