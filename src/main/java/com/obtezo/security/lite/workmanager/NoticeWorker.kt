/*
 * A WorkManager worker that, once the user agreement is accepted, may post a one-click
 * optimization notification and may start FetchDataService to pull push data. The notification is
 * gated on a low security score and on a timestamp kept in CommonSharedP under
 * "optimize_show_time". The push fetch is gated on HttpUtils.isTimeOK and an active network
 * connection. Any exception is swallowed and the worker still reports success.
 */
package com.obtezo.security.lite.workmanager

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.blankj.utilcode.util.Utils
import com.ddu.security.R
import com.tallalix.sc.common.buried.useragreement.C_UserAgreement
import com.tallalix.sc.common.utils.CommonSharedP
import com.tallalix.sc.common.utils.httpManager.HttpUtils
import com.obtezo.security.service.pushsystem.FetchDataService
import kotlin.math.abs
import store.SecurityScoreUtils

class NoticeWorker(val context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    override fun doWork(): Result {
        try {
            // Nothing runs until the user agreement has been accepted.
            if (C_UserAgreement.isAgreed()) {
                showOptimizeNotification()
                fetchPushData()
            }
        } catch (e: Exception) {
        }
        // Success is returned even after an exception, so WorkManager does not retry the run.
        return Result.Success()
    }

    fun showOptimizeNotification() {
        // The first run only records the current time, so no notification can appear until three
        // days after that.
        if (CommonSharedP.get(context, "optimize_show_time", 0L) == 0L) {
            CommonSharedP.set(context, "optimize_show_time", System.currentTimeMillis())
        }

        // Fires when the score is below 70 and more than 259,200,000 ms (three days) separate now
        // from the stored time; abs also counts a stored time that lies ahead of the clock.
        if (SecurityScoreUtils.getScore(context) < 70 && abs(CommonSharedP.get(context, "optimize_show_time", System.currentTimeMillis()) - System.currentTimeMillis()) > 3 * 24 * 60 * 60 * 1000) {
            // Saves the score that triggered this notification.
            CommonSharedP.set(context, "scoreResult", SecurityScoreUtils.getScore(context))
            // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent, and
            // FLAG_IMMUTABLE is required on API 31 and above.
            val pendingIntent = PendingIntent.getActivity(context, 0, Intent("android.intent.action.ONE_CLICK_OPTIMIZATION")
                    .putExtra("NOTIFICATION", "action.start.oneOptimization"), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            val title = context.getString(R.string.sc_notice_optimize_title)
            val content = context.getString(R.string.sc_notice_optimize_des)
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            var builder: NotificationCompat.Builder
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channelId = "security_notify"
                // Creating a channel that already exists with the same values does nothing;
                // IMPORTANCE_LOW posts without sound.
                val channel = NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_LOW)
                notificationManager.createNotificationChannel(channel)
                builder = NotificationCompat.Builder(context, channelId)
            } else {
                // Before API 26 there are no channels, so the builder takes no channel id.
                builder = NotificationCompat.Builder(context)
            }
            builder.run {
                setContentTitle(title)
                setContentText(content)
                setSmallIcon(com.android.common.R.drawable.ic_small_logo)
                setContentIntent(pendingIntent)
                // Tapping the notification dismisses it.
                setAutoCancel(true)
            }
            // A fixed id makes each new post replace the previous notification.
            notificationManager.notify(-79080739, builder.build())
            // Resetting the timestamp starts the three-day wait again.
            CommonSharedP.set(context, "optimize_show_time", System.currentTimeMillis())
        }
    }

    fun fetchPushData() {
        // The fetch runs only when isTimeOK allows it for the "push_system" / "key_net_time" pair.
        val isNetMaxTime = HttpUtils.isTimeOK(context, "push_system", "key_net_time", 24)
        if (isNetMaxTime) {
            // 网络已连接时才拉取推送数据
            val connectivityManager = Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val activeNetworkInfo = connectivityManager?.activeNetworkInfo
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                val intent = Intent(context, FetchDataService::class.java)
                intent.putExtra("netType", 0)
                // On API 26 and above a refused background start is ignored.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    try {
                        context.startService(intent)
                    } catch (e: java.lang.Exception) {
                    }
                } else {
                    // Below API 26 background service starts are not restricted, so no catch is
                    // used.
                    context.startService(intent)
                }
            }
        }
    }
}
