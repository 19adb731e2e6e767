package com.tallalix.sc.common.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.tallalix.sc.common.R;

/** Posts a plain notification on the app's common channel. */
public class C_Common_Notification_For_M {
    public static final String CHANNEL_ID = "security_common";

    public static void sendNotification(Context context, String title, String content, int smallIcon,
                                        boolean autoCancel, boolean ongoing, boolean silent,
                                        Bitmap largeIcon, int notifyId, PendingIntent contentIntent) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.sc_app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(smallIcon)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(autoCancel)
                .setOngoing(ongoing)
                .setSilent(silent)
                .setLargeIcon(largeIcon)
                .setContentIntent(contentIntent);
        nm.notify(notifyId, builder.build());
    }
}
