/*
 * Reacts to connectivity, screen-on and update-monitor broadcasts by deciding whether to query for
 * an update, resume a download or ask about mobile data. onReceive needs a non-null UpdateMonitor
 * instance and caches its NetworkHelper in mNetworkHelper; onConnectivityChanged reads that field,
 * so it must run only after that assignment. The connectivity path passes several gates (SDK
 * initialised, network usable, device setup complete, no first check taken). It then picks
 * dealQueryAndAutoDownload, startDownloadRightnow, or starting UpdateSelfService with startFlag
 * 3003.
 */
package com.tallalix.updateself.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.util.Log;

import com.tallalix.updateself.helper.Logcat;
import com.tallalix.updateself.helper.NetworkHelper;
import com.tallalix.updateself.helper.UpdateSelfUtil;
import com.tallalix.updateself.update.UpdateMonitor;
import com.tallalix.updateself.util.CommonUtil;

public class UpdateSelfReceiver extends BroadcastReceiver
{
    private final String TAG = "UpdateReceiver";
    private NetworkHelper mNetworkHelper;

    /**
     * Each early return simply ends this pass; nothing here schedules a retry, so the next
     * matching broadcast is the next chance.
     */
    private void onConnectivityChanged(Context context)
    {
        if (!UpdateMonitor.isInit())
        {
            Logcat.v(TAG, "sdk not init yet.");

            return;
        }

        if (!(mNetworkHelper.isNetEnable()))
        {
            Logcat.v(TAG, "network error, Auto download disabled.");

            return;
        }
        // A missing setting reads as 1, so only an explicit 0 blocks the check.
        int userSetupComplete = Settings.Secure.getInt(
                context.getContentResolver(),
                "user_setup_complete", 1);
        Log.e(TAG, "userSetupComplete = " + userSetupComplete);
        if (userSetupComplete == 0){
            Logcat.v(TAG, "User setup not complete before.");
            return;
        }

        // When doFirstCheck returns true, nothing else runs in this pass.
        if (UpdateMonitor.doFirstCheck(context))
        {
            Logcat.v(TAG, "do first check, not to re-check.");
        }
        else
        {
            // If either stored record is missing, a query runs with the same (true, false)
            // arguments the monitor action uses.
            if (UpdateSelfUtil.getNewInfo(context)==null || UpdateSelfUtil.getDownloadInfo(context)==null)
            {
                UpdateMonitor.dealQueryAndAutoDownload(context, true, false);
            }
            else
            {
                Logcat.v(
                        TAG,
                        new StringBuilder("getDownloadInfo state.")
                                .append(UpdateSelfUtil.getDownloadInfo(context).state)
                                .append(",")
                                .append(UpdateSelfUtil.getDownloadSize(context))
                                .append(",")
                                .append(UpdateMonitor.getInstance(context).getShowDialogId())
                                .toString());

                // Download states 2 and 4 go back through dealQueryAndAutoDownload with the flag
                // pair reversed; any other state falls through to the size check.
                if (UpdateSelfUtil.getDownloadInfo(context).state == 2
                        || UpdateSelfUtil.getDownloadInfo(context).state == 4)
                {
                    UpdateMonitor.dealQueryAndAutoDownload(context, false, true);
                }
                else
                {
                    // Only a download with more than 0 bytes on hand is continued; at 0 this pass
                    // does nothing.
                    if (UpdateSelfUtil.getDownloadSize(context) > 0)
                    {
                        if (!(mNetworkHelper.isWifiActive()))
                        {
                            Logcat.v(TAG, "mobile - network error,Auto download disabled.");
                            // Only when the mobile-network-use-dialog no used and
                            // mobile-nioticication no used
                            if ((UpdateMonitor.getInstance(context).getShowDialogId() == 2) || (
                                    UpdateMonitor.getInstance(context).getNotificationHelper()
                                            .isNotifyShowingMobile()))
                            {
                                Logcat.v(TAG,
                                        new StringBuilder("mobile - mobile-network is showing.")
                                                .append(UpdateMonitor.getInstance(context).getNotificationHelper()
                                                        .isNotifyShowingMobile())
                                                .toString());
                                return;
                            }
                            else
                            {
                                // Otherwise UpdateSelfService is started with startFlag 3003 to
                                // handle the mobile-network case.
                                Intent intent = new Intent(context, UpdateSelfService.class);
                                intent.putExtra("startFlag", 3003);
                                CommonUtil.startService(context, intent);
                            }
                        }
                        else
                        {
                            // On Wi-Fi the download starts at once with false, the same value the
                            // INSTALL_RIGHTNOW action passes when its ignore_mobile extra is
                            // absent.
                            UpdateMonitor.startDownloadRightnow(context, false);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        final String action = intent.getAction();
        // The application context outlives this broadcast, so it is the one handed to
        // UpdateMonitor and the helpers.
        context = context.getApplicationContext();

        // Returning here on a null instance means mNetworkHelper is never used unset by the
        // branches below.
        if(UpdateMonitor.getInstance(context) == null){
            Logcat.d(TAG, "onReceive action, but is not main progress " + action);
            return;
        }

        mNetworkHelper = UpdateMonitor.getInstance(context).getNetworkHelper();

        Logcat.d(TAG, "onReceive action " + action);

        if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION))
        {
            // A type of -1 means no usable network, so a lost connection triggers nothing.
            if (NetworkHelper.getAvailableNetworkType(context, intent) > -1)
            {
                onConnectivityChanged(context);
            }
        }
        else if (action.equals(UpdateMonitor.MONITOR_INTENT_ACTION))
        {
            UpdateMonitor.dealQueryAndAutoDownload(context, true, false);
        }
        else if ("com.tallalix.updateself.action.INSTALL_RIGHTNOW".equals(action))
        {
            UpdateMonitor.startDownloadRightnow(context,
                    intent.getBooleanExtra("ignore_mobile", false));
        }
        else if ("com.tallalix.updateself.action.CONNECTIVITY_CHANGE".equals(action)
                || Intent.ACTION_SCREEN_ON.equals(action))
        {
            onConnectivityChanged(context);
        }
    }
}
