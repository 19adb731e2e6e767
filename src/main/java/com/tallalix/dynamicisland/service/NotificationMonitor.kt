/*
 * Listens to posted notifications and filters them by device state, channel importance and
 * alert-once history. Notifications that pass are packed into a broadcast limited to this package,
 * and the service's own receiver turns each one into an island notice. onNotificationPosted does
 * the filtering and copies icons, category, intents, actions, title and body into intent extras;
 * the receiver registered in onCreate reads them back and calls IslandWindowNew. The alert-once
 * list is shared between onNotificationPosted and onNotificationRemoved. On Android Q and later,
 * notificationManager may be replaced for each notification.
 */
package com.tallalix.dynamicisland.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.drawable.Icon
import android.os.Build
import android.provider.Settings
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import android.text.TextUtils
import com.blankj.utilcode.util.Utils
import com.tallalix.dynamicisland.utils.DynamicIslandUtils
import com.tallalix.dynamicisland.view.ContentView
import com.tallalix.dynamicisland.window.IslandWindowNew

class NotificationMonitor : NotificationListenerService() {
    /**
     * Starts as this app's manager; onNotificationPosted may replace it with the manager from the
     * posting package's context.
     */
    var notificationManager: NotificationManager? = null
    var pkgMap = listOf("com.tencent.mm", "com.tencent.mobileqq")

    /**
     * Registers the receiver only on O and later. onDestroy unregisters under the same check, so
     * registration and unregistration stay paired.
     */
    override fun onCreate() {
        super.onCreate()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(
                receiver, IntentFilter(
                    packageName + ".NOTIFICATION_POSTED"
                ),RECEIVER_NOT_EXPORTED
            )
        }
        notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
    }

    override fun onDestroy() {
        super.onDestroy()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            unregisterReceiver(receiver)
        }
    }

    override fun onNotificationPosted(sbn: StatusBarNotification) {
        // Both are assigned inside the first try, whose catch returns, so the later blocks run
        // only when both are set.
        val intent: Intent
        val notification: Notification
        try {
            if (!DynamicIslandUtils.isSupport()) {
                return
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                return
            }
            if (Configuration.ORIENTATION_LANDSCAPE == Utils.getApp().resources.configuration.orientation) {
                return
            }
            // A system setting value of 1 suppresses all notices; any other value, or a missing
            // setting (default 0), lets them through.
            if (Settings.System.getInt(
                    contentResolver,
                    "tallalix_display_notch_status", 0
                ) == 1
            ) {
                return
            }
            if(!DynamicIslandUtils.isUnLockUseStatus()){
                return
            }

            intent = Intent(packageName + ".NOTIFICATION_POSTED")
            // Keep notification contents inside this app
            intent.setPackage(packageName)
            notification = sbn.notification
            val notificationChannel: NotificationChannel?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                try {
                    // Taking the manager from the posting package's context makes
                    // getNotificationChannel look up the channel under that package. If the
                    // package is not found, the earlier manager is kept.
                    val wxContext = createPackageContext(sbn.packageName, Context.CONTEXT_IGNORE_SECURITY)
                    notificationManager = wxContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
                notificationChannel = notificationManager?.getNotificationChannel(notification.channelId)
            } else {
                notificationChannel = DynamicIslandUtils.getNotificationChannelForPackage(
                    Utils.getApp(),
                    sbn.packageName,
                    DynamicIslandUtils.getAppUid(Utils.getApp(), sbn.packageName),
                    notification.channelId, false
                )
            }
            // A missing channel drops the notice unless isInstalledMultiPackage reports the
            // package. In that case processing continues with no importance check.
            if (notificationChannel == null &&
                !DynamicIslandUtils.isInstalledMultiPackage(
                    Utils.getApp(),
                    sbn.packageName
                )
            ) {
                return
            }

            // Below IMPORTANCE_HIGH only full-screen notifications pass. E.g. a DEFAULT-importance
            // channel (3 < 4) without a fullScreenIntent is dropped, while a HIGH one goes on.
            if (notificationChannel != null
                && notificationChannel.importance < NotificationManager.IMPORTANCE_HIGH
                && notification.fullScreenIntent == null) {
                return
            }

                //浮窗通知,一个通知只弹一次
            if (notification.flags and Notification.FLAG_ONLY_ALERT_ONCE != 0) {
                // Keys are the package name plus the id, e.g. package "com.example" with id 7
                // gives "com.example7". Once the list grows past 500 keys it is emptied, so older
                // alert-once notifications can show again; otherwise a key stays until
                // onNotificationRemoved drops it.
                if (alterOnceNotifications.size > 500) {
                    alterOnceNotifications.clear()
                }
                if(alterOnceNotifications.contains(sbn.packageName + sbn.id)) {
                    return
                }
                alterOnceNotifications.add(sbn.packageName + sbn.id)
            }
            //自定义工作走通知不处理
            if(notification.contentView != null) {
                return
            }
            // The receiver below reads these extras back by the same keys, so the keys must match
            // on both sides.
            intent.putExtra("package_name", sbn.packageName)
            intent.putExtra("id", sbn.id)
            intent.putExtra("time", sbn.postTime)
            intent.putExtra("icon_large", sbn.notification.getLargeIcon())
            intent.putExtra("icon_small", sbn.notification.smallIcon)
            intent.putExtra("category", sbn.notification.category)
            intent.putExtra("contentIntent", notification.contentIntent)
            intent.putExtra("action", notification.actions)
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        try {
            intent.putExtra("title", notification.extras.getString(Notification.EXTRA_TITLE))
            // For the messaging package with an empty EXTRA_TEXT, the body is taken from
            // tickerText after its first colon. E.g. "Sender: hello" gives " hello", and with no
            // colon indexOf returns -1, so the whole ticker is used. A null tickerText throws, and
            // the catch returns without sending.
            if(TextUtils.isEmpty(notification.extras.getString(Notification.EXTRA_TEXT)) && "com.android.mms" == sbn.packageName){
                val tickerText = notification.tickerText
                val index = tickerText.indexOf(":", 0, false)
                intent.putExtra("body", tickerText.subSequence(index+1, tickerText.length).toString())
            }else{
                intent.putExtra("body", notification.extras.getString(Notification.EXTRA_TEXT))
            }

        } catch (e: Exception) {
            return
        }
        try {
            sendBroadcast(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Kept between callbacks for the life of the service. As a plain list, its contains and remove
     * calls scan it linearly.
     */
    private val alterOnceNotifications = ArrayList<String>()

    override fun onNotificationRemoved(sbn: StatusBarNotification) {
        alterOnceNotifications.remove(sbn.packageName + sbn.id)
    }

    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                // The receiver acts only on this service's own action.
                if (intent.action != context.packageName + ".NOTIFICATION_POSTED") {
                    return
                }

                val packageName = intent.getStringExtra("package_name")
                val applicationName = DynamicIslandUtils.getApplicationNameByPackageName(context, packageName)

                val bigIcon = intent.getParcelableExtra<Icon>("icon_large")
                val title = intent.getStringExtra("title")
                val body = intent.getStringExtra("body")
                val actions = intent.getParcelableArrayExtra("action")
                // Notices with both title and body empty are dropped. A null package name or
                // application name throws at the !! and ends in the catch.
                if (!TextUtils.isEmpty(title) || !TextUtils.isEmpty(body)) {
                    var pintIntent = intent.getParcelableExtra<PendingIntent>("contentIntent")
                    // Notices from the clock package pass 60000 as an extra argument to
                    // addContentView; all others use the one-argument form.
                    if ("com.google.android.deskclock" == packageName) {
                        IslandWindowNew.getInstance().addContentView(
                            ContentView.notice(
                                packageName!!, applicationName!!,
                                title ?: "", body, actions, pintIntent
                            ),60000
                        )
                    } else {
                        IslandWindowNew.getInstance().addContentView(
                            ContentView.notice(
                                packageName!!, applicationName!!,
                                title ?: "", body, actions, pintIntent
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
