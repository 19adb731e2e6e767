/*
 * Performs a pending self-update install in the background when started with startFlag 4001, and
 * stops itself for any other start. On API 26 and up, when Utils.checkNotificationPermission
 * passes, it first creates a minimal-importance channel hidden on the lock screen and runs in the
 * foreground with an installing notification. The install is handed to UpdateMonitor's query
 * executor, which calls FileManager.installApkFileInner and then stops the service for that
 * start's id. Binding is not supported.
 */
package com.tallalix.updateself.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.tallalix.updateself.R;
import com.tallalix.updateself.helper.FileManager;
import com.tallalix.updateself.helper.Logcat;
import com.tallalix.updateself.update.UpdateMonitor;
import com.tallalix.updateself.util.Utils;

public class InstallService extends Service
{
    private static final String TAG = "InstallService";
    @Nullable
    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }

    /**
     * Here i carries the start flags and j the start id the system assigns to this start.
     */
    @Override
    public int onStartCommand(Intent intent, int i, int j)
    {
        if (intent != null)
        {
            if (intent.getIntExtra("startFlag", -1) == 4001)
            {
                if (Build.VERSION.SDK_INT >= 26)
                {
                    // One string is both the channel id and its visible name; creating a channel
                    // whose id already exists does not add a second one, so repeated 4001 starts
                    // reuse it.
                    String channel_id = "自更新";
                    String channel_name = "自更新";

                    NotificationChannel notificationChannel = new NotificationChannel(channel_id,
                            channel_name,
                            NotificationManager.IMPORTANCE_MIN);
                    notificationChannel.enableLights(false);
                    notificationChannel.setShowBadge(false);
                    notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);

                    NotificationManager notificationManager = (NotificationManager) getSystemService(
                            Context.NOTIFICATION_SERVICE);
                    if (notificationManager != null)
                    {
                        if (Utils.checkNotificationPermission(this))
                        {
                            notificationManager.createNotificationChannel(notificationChannel);

                            Notification.Builder builder  = new Notification.Builder(this, channel_id);
                            builder.setChannelId(channel_id);
                            builder.setContentTitle(getString(R.string.updateself_installing));

                            // A notification needs a small icon to be shown, so the application's
                            // own icon resource is reused.
                            int id = getApplicationInfo().icon;
                            builder.setSmallIcon(id);
                            builder.setAutoCancel(true);
                            // Reached only when the manager exists and the permission check
                            // passes; otherwise the install below still runs, just without a
                            // foreground notification.
                            startForeground(1, builder.build());
                        }
                    }
                }
                // The install runs on the shared query executor. Each 4001 start submits another
                // task, and each task stops the service for its own start id once
                // installApkFileInner returns, so a newer start keeps the service running.
                final int startId = j;
                UpdateMonitor.getQueryRequestExecutor().submit(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        Logcat.d(InstallService.TAG,
                                new StringBuilder("installApkFile Thread:")
                                        .append(Thread.currentThread().getName())
                                        .toString());

                        FileManager.installApkFileInner(getApplicationContext());

                        InstallService.this.stopSelf(startId);
                    }
                });
            }
            else
            {
                stopSelf();
            }
        }
        else
        {
            // The default result returned below is sticky, so a restart after the process is
            // killed arrives with a null intent; with nothing to install, the service stops.
            stopSelf();
        }

        return super.onStartCommand(intent, i, j);
    }
}
