/*
 * Queues a file download with the platform DownloadManager and returns its id, or -1 when building
 * or enqueuing the request throws. The two overloads differ only in the destination folder:
 * Downloads, or a public external folder given by the caller.
 */
package com.tallalix.sc.common.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.tallalix.sc.common.utils.log.CommonLog;

public class CommonDownloadManager {
    /**
     * wifi_only limits the transfer to Wi-Fi networks. With isVisibleInDownloadsUi set, the system
     * notification stays visible after the download completes.
     */
    public static long download(Context context, String info_url, String filename, boolean isVisibleInDownloadsUi, boolean wifi_only) {
        long completeID = -1;
        try {
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request requestc = new DownloadManager.Request(Uri.parse(info_url));
            if (wifi_only) {
                requestc.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
            }
            requestc.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename);
            if (isVisibleInDownloadsUi) {
                requestc.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            }
            // Set to false whatever isVisibleInDownloadsUi says; that flag only controls the
            // notification above.
            requestc.setVisibleInDownloadsUi(false);
            completeID = downloadManager.enqueue(requestc);
        } catch (Exception e) {
            CommonLog.d("security_pushsystem", "download error =" + e.toString());
        }
        return completeID;
    }

    /**
     * Same request as the overload above, saved under the public external folder dir rather than
     * Downloads.
     */
    public static long download(Context context, String info_url, String dir, String filename, boolean isVisibleInDownloadsUi, boolean wifi_only) {
        long completeID = -1;
        try {
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request requestc = new DownloadManager.Request(Uri.parse(info_url));
            if (wifi_only) {
                requestc.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
            }
            requestc.setDestinationInExternalPublicDir(dir, filename);
            if (isVisibleInDownloadsUi) {
                requestc.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            }
            requestc.setVisibleInDownloadsUi(false);
            completeID = downloadManager.enqueue(requestc);
        } catch (Exception e) {
            CommonLog.d("security_pushsystem", "download error =" + e.toString());
        }
        return completeID;
    }
}
