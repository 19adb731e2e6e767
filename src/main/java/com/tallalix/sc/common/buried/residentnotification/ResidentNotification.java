/*
 * Shows or removes a persistent notification whose custom layout carries shortcut buttons, gated
 * by a boolean switch kept in CommonSharedP. update stores the switch and then either builds the
 * notification through init and initWithText or cancels it. Both paths use the same fixed
 * notification id, so a later post replaces the earlier one and cancel removes it. initWithText
 * checks the switch itself, so it posts nothing while the switch is off, whichever entry point
 * calls it.
 */
package com.tallalix.sc.common.buried.residentnotification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.tallalix.sc.common.R;
import com.tallalix.sc.common.utils.C_SystemInfoUtils;
import com.tallalix.sc.common.utils.CommonApplication;
import com.tallalix.sc.common.utils.CommonSharedP;
import com.tallalix.sc.common.utils.VersionUtils;

public class ResidentNotification {
    /**
     * Preference key shared by isShow and update; its value reads as false until it is first
     * written.
     */
    public static final String KEY_RESIDENT_NOTIFICATION_SWITCH = "key_resident_notification_switch";

    public static void init(Context context) {
        // Empty texts leave each label at whatever the layout defines, because initWithText skips
        // empty values.
        if (!C_SystemInfoUtils.isResidentNotificationControl() || isShow(context)) {
            initWithText(context, "", "", "", "");
        }
    }

    public static void initWithText(Context context, CharSequence cleanText, CharSequence scannerText, CharSequence uninstallText, CharSequence oneOptimizationText) {
        try {
            // Returns before touching the notification manager when the switch is off, so callers
            // need not check it first.
            if (!isShow(context)) {
                return;
            }
            Notification notification;
            String channelId = "channel_id_resident";
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationCompat.Builder builder = null;
            if (Build.VERSION.SDK_INT >= 26) {
                // Channels exist only from API 26, and creating an existing channel again is
                // allowed, so this runs on every call. Below 26 the builder gets a null channel
                // id.
                notificationManager.createNotificationChannel(new NotificationChannel(channelId, "通知栏常驻", NotificationManager.IMPORTANCE_LOW));
                builder = new NotificationCompat.Builder(context, channelId);
            } else {
                builder = new NotificationCompat.Builder(context, (String) null);
            }

            // API 25 and up use one layout and older releases use the variant ending in _n. Both
            // layouts must hold every view id referenced below.
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), Build.VERSION.SDK_INT >= 25 ? R.layout.sc_resident_notification : R.layout.sc_resident_notification_n);

            // A null or empty text keeps the layout's own label. For example, init passes four
            // empty strings, so all four labels keep their layout values.
            if (!TextUtils.isEmpty(cleanText)) {
                remoteViews.setTextViewText(R.id.sc_clean_text, cleanText);
            }

            if (!TextUtils.isEmpty(scannerText)) {
                remoteViews.setTextViewText(R.id.sc_scanner_text, scannerText);
            }

            if (!TextUtils.isEmpty(uninstallText)) {
                remoteViews.setTextViewText(R.id.sc_uninstall_text, uninstallText);
            }

            if (!TextUtils.isEmpty(oneOptimizationText)) {
                remoteViews.setTextViewText(R.id.sc_one_optimization_text, oneOptimizationText);
            }

            String packageName = context.getPackageName();
            // Every PendingIntent here uses request code 0, but they stay distinct because their
            // intent actions differ. FLAG_UPDATE_CURRENT refreshes the extras of an existing one,
            // and each in-package intent's NOTIFICATION extra names the screen to open.
            PendingIntent openApp = PendingIntent.getActivity(context, 0, new Intent("android.intent.action.MAIN_ACTIVITY").putExtra("NOTIFICATION", "action.start.guardHome").setPackage(packageName), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            remoteViews.setOnClickPendingIntent(R.id.sc_app_name, openApp);

            PendingIntent clean = PendingIntent.getActivity(context, 0, new Intent("android.intent.action.CT_CLEAN_TASK").putExtra("NOTIFICATION", "action.start.cleanScanner").setPackage(packageName), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            remoteViews.setOnClickPendingIntent(R.id.sc_clean, clean);

            PendingIntent scanner = PendingIntent.getActivity(context, 0, new Intent("android.intent.action.CT_VIRUS_TASK").putExtra("NOTIFICATION", "action.start.virusScanner").setPackage(packageName), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            remoteViews.setOnClickPendingIntent(R.id.sc_scanner, scanner);

            // Outside TallalixOS the uninstall button opens the system app settings, an intent not
            // restricted to this package.
            if (!VersionUtils.isTallalixOS()) {
                PendingIntent uninstall = PendingIntent.getActivity(context, 0, new Intent("android.settings.APPLICATION_SETTINGS"), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                remoteViews.setOnClickPendingIntent(R.id.sc_uninstall, uninstall);
            } else {
                PendingIntent uninstall = PendingIntent.getActivity(context, 0, new Intent("android.intent.action.APP_MANAGER").putExtra("NOTIFICATION", "action.start.appManager").setPackage(packageName), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                remoteViews.setOnClickPendingIntent(R.id.sc_uninstall, uninstall);
            }

            PendingIntent oneOptimization = PendingIntent.getActivity(context, 0, new Intent("android.intent.action.ONE_CLICK_OPTIMIZATION").putExtra("NOTIFICATION", "action.start.oneOptimization").setPackage(packageName), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            remoteViews.setOnClickPendingIntent(R.id.sc_one_optimization, oneOptimization);

            PendingIntent notificationSetting = PendingIntent.getActivity(context, 0, new Intent("android.intent.action.LIGHT_SETTINGS").putExtra("NOTIFICATION", "action.start.setting").setPackage(packageName), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            remoteViews.setOnClickPendingIntent(R.id.sc_notification_setting, notificationSetting);

            // From API 24 the layout becomes the custom content view and a large icon is added;
            // older releases take it through setContent.
            if (Build.VERSION.SDK_INT >= 24) {
                builder.setCustomContentView(remoteViews);
                builder.setLargeIcon(BitmapFactory.decodeResource(CommonApplication.getContext().getResources(), R.drawable.ic_small_logo));
            } else {
                builder.setContent(remoteViews);
            }

            int smallIcon = R.drawable.ic_small_logo;
            builder.setSmallIcon(smallIcon);
            builder.setTicker("");
            // 常驻通知（FLAG_ONGOING_EVENT）
            builder.setOngoing(true);
            builder.setShowWhen(false);
            builder.setGroup("group");
            notification = builder.build();
            // The fixed id makes each call replace the notification already posted instead of
            // adding a second one.
            notificationManager.notify(-2090897736, notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isShow(Context context) {
        return CommonSharedP.get(context, KEY_RESIDENT_NOTIFICATION_SWITCH, false);
    }

    /**
     * Saves the switch before acting, so the isShow check inside init sees the new value. true
     * rebuilds the notification with the layout texts, and false cancels the fixed id.
     */
    public static void update(Context context, boolean value) {
        CommonSharedP.set(context, KEY_RESIDENT_NOTIFICATION_SWITCH, value);
        if (value) {
            init(context);
        } else {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(-2090897736);
        }
    }
}
