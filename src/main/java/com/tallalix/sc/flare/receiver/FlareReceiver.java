/*
 * Turns an app-ops privacy broadcast into a status-bar notification. onReceive handles only
 * ACTION_NOTIFY_PRIVACY, and only when C_C_Util.isSupportAppopsNotify() holds. notifyPrivacy then
 * chooses the text and icon from the op code, provided that op's switch in CommonSharedP is on. It
 * posts a RemoteViews notification for the named package that opens AppRecordActivity. Every
 * notification uses id 500, so each new event replaces the previous one.
 */
package com.tallalix.sc.flare.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.blankj.utilcode.util.AppUtils;
import com.tallalix.sc.common.utils.C_C_Util;
import com.tallalix.sc.common.utils.C_SystemInfoUtils;
import com.tallalix.sc.common.utils.CommonSharedP;
import com.tallalix.sc.flare.AppRecordActivity;
import com.tallalix.sc.flare.R;

import java.text.SimpleDateFormat;

public class FlareReceiver extends BroadcastReceiver {

    public static final String KEY_NOTIFY_PRIVACY_SWITCH = "key_notify_privacy_switch";
    public static final String KEY_NOTIFY_PRIVACY_SWITCH_CAMERA =
            "key_notify_privacy_switch_camera";
    public static final String KEY_NOTIFY_PRIVACY_SWITCH_MIC = "key_notify_privacy_switch_mic";
    public static final String KEY_NOTIFY_PRIVACY_SWITCH_LOCATION =
            "key_notify_privacy_switch_location";

    private static final String ACTION_NOTIFY_PRIVACY =
            "com.tallalix.intent.action.APPOPS_PRIVACY_NOTIFY";
    private static final String EXTRA_OP_CODE = "com.tallalix.intent.extra.APPOPS_OP_CODE";
    private static final String EXTRA_USING_PRIVACY = "com.tallalix.intent.extra.APPOPS_USING_PRIVACY";
    /**
     * Matched against EXTRA_OP_CODE; any other code, or a missing extra (-1), ends in the final
     * else and posts nothing.
     */
    private static final int OP_MONITOR_LOCATION = 41;
    private static final int OP_CAMERA = 8;
    private static final int OP_RECORD_AUDIO = 5;

    private void notifyPrivacy(Context context, Intent intent) {

        // While a switch is unset, its default is on only when the screen is not small and
        // isSupportCloseNotifyPrivacy holds; all three switches share that default.
        boolean defCamera = CommonSharedP.get(context, KEY_NOTIFY_PRIVACY_SWITCH_CAMERA, !C_SystemInfoUtils.isSmallScreen() && C_SystemInfoUtils.isSupportCloseNotifyPrivacy(context));
        boolean defMic = CommonSharedP.get(context, KEY_NOTIFY_PRIVACY_SWITCH_MIC, !C_SystemInfoUtils.isSmallScreen() && C_SystemInfoUtils.isSupportCloseNotifyPrivacy(context));
        boolean defLocation = CommonSharedP.get(context, KEY_NOTIFY_PRIVACY_SWITCH_LOCATION, !C_SystemInfoUtils.isSmallScreen() && C_SystemInfoUtils.isSupportCloseNotifyPrivacy(context));
        int icon = 0;
        String content;
        String pkg = intent.getStringExtra(Intent.EXTRA_PACKAGE_NAME);
        boolean isUsingPrivacy = intent.getBooleanExtra(EXTRA_USING_PRIVACY, false);
        int code = intent.getIntExtra(EXTRA_OP_CODE, -1);
        if (code == OP_CAMERA && defCamera) {
            content = context.getString(isUsingPrivacy ?
                    R.string.lf_op_camera_using : R.string.lf_op_camera);
            icon = R.drawable.lf_camera_use;
        } else if (code == OP_RECORD_AUDIO && defMic) {
            // Below API 28 the mic text is always the plain variant, whatever EXTRA_USING_PRIVACY
            // says.
            if (Build.VERSION.SDK_INT < 28) {
                content = context.getString(R.string.lf_op_mic);
            } else {
                content = context.getString(isUsingPrivacy ?
                        R.string.lf_op_mic_using : R.string.lf_op_mic);
            }
            icon = R.drawable.lf_mic_use;
        } else if (code == OP_MONITOR_LOCATION && defLocation) {
            content = context.getString(isUsingPrivacy ?
                    R.string.lf_op_location_using : R.string.lf_op_location);
            icon = R.drawable.lf_location_use;
        } else {
            return;
        }

        // The label is looked up from EXTRA_PACKAGE_NAME; the notification's click intent carries
        // the same pkg.
        String label = AppUtils.getAppName(pkg);
        // No notification is posted when there is no label for the package.
        if (TextUtils.isEmpty(label)) {
            return;
        }

        // Label and content are joined with no separator; the custom view shows them in separate
        // fields instead.
        String title = label + content;
        NotificationManager nm =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        // From O onward a channel is required, so one is created on every event; creating it again
        // with the same id does not add a second channel.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            builder = new Notification.Builder(context);
        } else {
            String channelName = "隐私保护通知";
            NotificationChannel channel = new NotificationChannel("channel_id_flare", channelName,
                    NotificationManager.IMPORTANCE_LOW);
            nm.createNotificationChannel(channel);
            builder = new Notification.Builder(context, "channel_id_flare");
        }

        RemoteViews contentView = new RemoteViews(context.getPackageName(),
                R.layout.lf_flare_notify_privacy);
        contentView.setTextViewText(R.id.lf_title, label);
        contentView.setTextViewText(R.id.lf_content, content);
        // A 24-hour HH:mm stamp, such as 14:05, formatted in the default locale.
        String time = new SimpleDateFormat("HH:mm").format(System.currentTimeMillis());
        contentView.setTextViewText(R.id.lf_time, time);
        Intent intentClick =
                new Intent(context, AppRecordActivity.class);
        intentClick.putExtra("pkgName", pkg);
        // Building and notify both sit in this branch, so below API 24 nothing is posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // With request code 0 and FLAG_UPDATE_CURRENT, a single PendingIntent is reused, and
            // its pkgName extra is replaced by the latest package.
            builder.setCustomContentView(contentView)
                    .setSmallIcon(icon)
                    .setShowWhen(true)
                    .setContentTitle(title)
                    .setContentText(context.getString(R.string.lf_privacy_notice_hint))
                    .setContentIntent(PendingIntent.getActivity(context, 0, intentClick, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                    .setTicker(title)
                    .setAutoCancel(true);
            // The fixed id replaces any earlier privacy notification rather than stacking them.
            nm.notify(500, builder.build());
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Other actions reaching this receiver are ignored.
        if (!ACTION_NOTIFY_PRIVACY.equals(action)) {
            return;
        }

        if (!C_C_Util.isSupportAppopsNotify()) {
            return;
        }

        notifyPrivacy(context, intent);
    }
}
