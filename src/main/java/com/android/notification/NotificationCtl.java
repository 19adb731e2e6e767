/*
 * Decides which battery reminders to post and posts them. onProcess runs five checks in a fixed
 * order: low battery, high-drain apps, high temperature, sleep-mode guidance and fast drain. Each
 * check reads live battery state from the BatteryService and throttles itself through
 * SharePreferenceUtil. A per-type last-date entry keyed by the TYPE_ string allows one post per
 * day, and some checks also keep a timestamp that forces hours between posts.
 * createOwnerNofication builds a custom-layout notification whose button and body broadcast the id
 * and type back to NotifyBroadcastReceiver, while createWarnNotification opens the device info
 * screen instead.
 */
package com.android.notification;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.PowerManager;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.android.battery.BatteryService;
import com.android.battery.R;
import com.android.battery.charge.Batterys;
import com.android.battery.charge.entity.BatteryInfo;
import com.android.battery.charge.entity.BatteryStatus;
import com.android.common.logger.Logger;
import com.android.common.util.SharePreferenceUtil;
import com.android.control.Usage;
import com.android.ui.home.deviceinfo.DeviceInfoActivity;
import com.android.ui.home.usetime.HardwarePower;
import com.android.ui.savermodel.power.Power;
import com.android.util.DateUtil;
import com.android.util.PermissionUtil;
import com.tallalix.sc.common.buried.useragreement.C_SettingPreference;

import java.util.Calendar;
import java.util.List;

public class NotificationCtl {

    /**
     * Each reminder type has its own id, so posting the same type again replaces the earlier
     * notification instead of stacking. The id is also reused as the PendingIntent request code.
     */
    public static int NOTIFICATION_ID_LOW_BATTERY = 11012;  //低电量
    public static int NOTIFICATION_ID_HIGHPOWER = 11013;    //普通模式提醒
    public static int NOTIFICATION_ID_ABNORMAL = 11011;
    public static int NOTIFICATION_ID_SLEEP = 11014;

    /**
     * High temperature is posted through createWarnNotification, so no click broadcast carries
     * this id back to the receiver.
     */
    public static int NOTIFICATION_ID_HIGH_TEMPERATURE = 1234;

    /**
     * NotifyBroadcastReceiver compares the incoming action against these two strings to tell a tap
     * from a dismissal.
     */
    public static final String NOTIFICATION_CLICK_ACTION = "notification_click_action";
    public static final String NOTIFICATION_DELETED_ACTION = "notification_deleted_action";
    /**
     * TYPE is the extra key; each TYPE_ value is both the extra sent to the receiver and the
     * preference key holding the day that type was last posted.
     */
    public static final String TYPE = "type";
    public static final String TYPE_ABNORMAL = "ABNORMAL";
    public static final String TYPE_LOW_POWER = "LOWBATTERY";
    public static final String TYPE_SAVER_POWER = "SAVERPOWER";
    public static final String TYPE_HIGH_TEMPERATURE = "HIGHTEMP";
    public static final String TYPE_SLEEP = "SLEEP";
    /**
     * Both context and service point to the same BatteryService object passed to the constructor.
     */
    private Context context;

    private BatteryService service;

    private PermissionUtil permissionUtil;

    /**
     * The PermissionUtil made here is shared by the instance checks; the sleep checks build their
     * own.
     */
    public NotificationCtl(BatteryService service) {
        this.context = service;
        this.service = service;
        permissionUtil = new PermissionUtil(context);
    }


    /**
     * 处理耗电应用通知
     * @param batteryService
     * @param title
     * @param msg
     * @param btn
     * @param type
     */
    public static void createOwnerNofication(Context batteryService, int id, String title, String msg, String btn, String type) {
        // 获取系统通知管理
        NotificationManager manager = (NotificationManager) batteryService.getSystemService(Context.NOTIFICATION_SERVICE);
        //发送后台通知
        int icon = R.mipmap.bat_ic_launcher;

        // The channel id is given to the builder up front and set again after the channel is
        // created on API 26 and above.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(batteryService, "ownerchannel");
        builder.setContentText(msg);
        builder.setContentTitle(title);//标题
        builder.setSmallIcon(icon);
        builder.setWhen(System.currentTimeMillis());
        // Notification channels exist only from API 26. Creating a channel whose id already exists
        // does not reset the user's settings, so calling this on every post is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "ownerchannel";
            String channelName = "function";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
            channel.enableLights(true);
            channel.setLightColor(Color.GREEN);
            channel.setShowBadge(true);
            manager.createNotificationChannel(channel);
            builder.setChannelId(channelId);
        }
        // The tap intent names the receiver explicitly and carries nid and type, so the receiver
        // can cancel this exact notification and pick the screen to open.
        Intent touchint = new Intent(NOTIFICATION_CLICK_ACTION);
        touchint.setComponent(new ComponentName(batteryService, NotifyBroadcastReceiver.class));
        touchint.putExtra("nid", id);
        touchint.putExtra(TYPE, type);

        RemoteViews contentView = new RemoteViews(batteryService.getPackageName(), R.layout.bat_notify_layout);
        // This is a reference comparison, so the warning colour applies only when the caller
        // passes the TYPE_LOW_POWER or TYPE_ABNORMAL constant itself.
        if (type == TYPE_LOW_POWER || type == TYPE_ABNORMAL) {
            contentView.setTextColor(R.id.notify_title, batteryService.getResources().getColor(R.color.bat_textcolor_warning));
        }
        contentView.setTextViewText(R.id.notify_title, title);
        contentView.setTextViewText(R.id.notify_content, msg);
        contentView.setTextViewText(R.id.notify_click, btn);
        // Using the notification id as request code keeps each type's PendingIntent apart. The
        // body intent below reuses the same intent and code, so tapping the button or the body
        // sends the same broadcast.
        contentView.setOnClickPendingIntent(R.id.notify_click, PendingIntent.getBroadcast(batteryService, id, touchint,  PendingIntent.FLAG_IMMUTABLE));
        builder.setCustomContentView(contentView);
        // Reposting under the same id updates quietly without sounding again, and a tap removes
        // the notification.
        builder.setOnlyAlertOnce(true);
        builder.setAutoCancel(true);

        //创建删除事件的监听
        Intent deletedIntent = new Intent(NOTIFICATION_DELETED_ACTION);
        deletedIntent.setComponent(new ComponentName(batteryService, NotifyBroadcastReceiver.class));
        deletedIntent.putExtra(TYPE, type);
        builder.setContentIntent(PendingIntent.getBroadcast(batteryService, id, touchint, PendingIntent.FLAG_IMMUTABLE));
        // This shares the request code with the tap intent but has a different action, so Android
        // keeps it as a separate PendingIntent.
        PendingIntent pIntentprevious = PendingIntent.getBroadcast(batteryService, id, deletedIntent, PendingIntent.FLAG_IMMUTABLE);
        builder.setDeleteIntent(pIntentprevious);
        // notify with an id that is already showing replaces that notification in place.
        manager.notify(id, builder.build());
        Logger.d("ccc notification end");
    }



    /**
     * 普通提醒
     * @param id
     * @param title
     * @param msg
     * @param type
     */
    public void createWarnNotification(int id, String title, String msg, String btn, String type) {
        // 获取系统通知管理
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        //发送后台通知
        int icon = R.mipmap.bat_ic_launcher;

        // Same channel pattern as createOwnerNofication, but on its own warnchannel, so users can
        // mute warnings separately.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "warnchannel");
        builder.setContentText(msg);
        builder.setContentTitle(title);//标题
        builder.setSmallIcon(icon);
        builder.setWhen(System.currentTimeMillis());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "warnchannel";
            String channelName = "warning";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
            channel.enableLights(true);
            channel.setLightColor(Color.GREEN);
            channel.setShowBadge(true);
            manager.createNotificationChannel(channel);
            builder.setChannelId(channelId);
        }

        {
            // A tap opens DeviceInfoActivity directly instead of going through the receiver.
            // NEW_TASK is required because the activity is started from outside any activity.
            // Request code 0 is shared by every warn notification.
            Intent intent = new Intent(context, DeviceInfoActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            builder.setContentIntent(PendingIntent.getActivity(
                    context, 0, intent,
                    PendingIntent.FLAG_IMMUTABLE));
        }


        RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.bat_notify_layout);
        if (type == TYPE_LOW_POWER || type == TYPE_ABNORMAL) {
            contentView.setTextColor(R.id.notify_title, context.getResources().getColor(R.color.bat_textcolor_warning));
        }
        contentView.setTextViewText(R.id.notify_title, title);
        contentView.setTextViewText(R.id.notify_content, msg);
        contentView.setTextViewText(R.id.notify_click, btn);
        // The button text is set but the button is hidden, so btn never shows and only a tap on
        // the body acts.
        contentView.setViewVisibility(R.id.notify_click, View.GONE);
        builder.setCustomContentView(contentView);
        builder.setOnlyAlertOnce(true);
        builder.setAutoCancel(true);

        //创建删除事件的监听
        Intent deletedIntent = new Intent(NOTIFICATION_DELETED_ACTION);
        deletedIntent.setComponent(new ComponentName(context, NotifyBroadcastReceiver.class));
        deletedIntent.putExtra(TYPE, type);
        // Only deletion is reported to the receiver for warn notifications; there is no click
        // broadcast.
        PendingIntent pIntentprevious = PendingIntent.getBroadcast(context, id, deletedIntent, PendingIntent.FLAG_IMMUTABLE);
        builder.setDeleteIntent(pIntentprevious);
        manager.notify(id, builder.build());
    }

    @SuppressLint("StringFormatMatches")
    private String formatString(Context context, float timeI) {
        // The caller passes minutes. The branches below treat time[0] as hours and time[1] as
        // minutes.
        int[] time = DateUtil.convertDateTime(timeI);

        String timeStr = "";
        if (time[0] == 0) {
            // Under an hour with zero minutes, a random value is shown instead of 0:
            // Math.random()*9 lies in [0,9), so adding 1 and truncating gives 1 to 9.
            int minute = time[1] == 0 ? (int) (1 + Math.random() * (9)) : time[1];
            timeStr = String.format(context.getString(R.string.bat_conver_time_two), minute);
        } else if (time[0] > 24) {
            int day = time[0] / 24;
            int hour = time[0] % 24;
            timeStr = String.format(context.getString(R.string.bat_conver_time_three), day, hour, time[1]);
        } else {
            timeStr = String.format(context.getString(R.string.bat_conver_time_one), time[0], time[1]);
        }
        return timeStr;

    }


    public void onProcess() {
        // The hour comes from the device's default time zone. Hours 0 to 6 are skipped, so checks
        // run only from 07:00 to 23:59.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (hour < 7 && hour >= 0) {
            //凌晨0点到7点不提醒
            return;
        }
        if (C_SettingPreference.getINSTANCE(context).getShowXY()) {
            return;
        }
        //低电量提醒
        showLowBatteryNotify();
        //应用异常提醒
        showAbnormalNotify();
        // The checks do not depend on each other. Each one does its own throttling, so several
        // notifications can appear in one pass.
        showHighTemperature();
        // 睡眠模式引导
        showSleepNotify();
        //普通耗电
        showHigpowerNotify();
    }


    private void showAbnormalNotify() {
        String date = DateUtil.getCurDate();
        // On the first run there is no stored date; date.equals(null) is false, so the check
        // carries on.
        String lastDate = (String) SharePreferenceUtil.get(NotificationCtl.TYPE_ABNORMAL);
        if (date.equals(lastDate)) {
            //今天提醒过了
            return;
        }
        boolean baggroundPower = false;
        boolean permissionSetting = permissionUtil.hasSettingPermission();
        boolean isDnd = permissionUtil.isDoNotDisturb();

        // Both permission checks must pass before high-drain apps are looked at.
        if (isDnd == true && permissionSetting == true) {
            baggroundPower = true;
        }


        BatteryInfo batteryInfo = service.getInfo();
        // Nothing is done while charging or full; only the discharging branch can post.
        if (batteryInfo.status == BatteryStatus.Charge.FULL || batteryInfo.status == BatteryStatus.Charge.CHARGING) {

        } else {
            if (baggroundPower) {
                service.getSecurityServiceManager();
                Usage usage = new Usage(context, service);
                List<String> hPowerPkg = usage.getHightPowerApp();
                // An empty high-drain list ends the check early, and the date and time are not
                // recorded.
                if (hPowerPkg.size() > 0) {
                } else {
                    //耗电应用为0 不提示
                    return;
                }
                long time = System.currentTimeMillis();
                long lastNotifyTime = 0;
                // 6 h = 21,600,000 ms between posts, on top of the once-per-day limit.
                long interval = 6 * 60 * 60 * 1000;  //同一通知间隔时间
                // With no stored time yet, the first post is not throttled.
                if ( SharePreferenceUtil.contains("ABNORMAL_TIME")){
                    lastNotifyTime =  SharePreferenceUtil.getLong("ABNORMAL_TIME", 0);
                    if (time - lastNotifyTime < interval) {
                        return;
                    }
                }

                //根据麦克安培和后台程序计算当前耗电的剩余时间

                Batterys batterys = service.getBatterys();
                BatteryInfo info = service.getInfo();
                //可用余量能量
                double remain = batterys.getBatteryCapacity() * info.value / 100.0;
                //计算当前功耗
                HardwarePower hardwarePower = new HardwarePower(context);
                // Per-app draws are averaged with integer division and then added to the baseline
                // drain. For example, apps at 120 and 80 give 100, and a baseline of 300 gives
                // sumPower 400.
                int sumPower = 0;
                for (String pkg : hPowerPkg) {
                    int power = hardwarePower.getPowerFromPkg(pkg);//耗电量毫安
                    sumPower += power;
                }
                int pNum = hPowerPkg.size();
                if (pNum > 0) {
                    sumPower = sumPower / pNum;
                }
                sumPower += (int) batterys.getUncharing();
                // power1 is the hours left at the baseline drain and power2 the hours left with
                // the apps added. With remain 2000, power1 = 6.67 and power2 = 5.0, so 1.67 h (100
                // minutes) is shown as the time the apps cost.
                double power1 = remain / batterys.getUncharing() ;

                double power2 = remain / sumPower ;
                double remainHour = power1 - power2;
                String time_price = formatString(context, (float) (remainHour * 60));

                // The timestamp is stored before posting and the date after it, so both the 6-hour
                // and once-per-day limits apply from this post.
                SharePreferenceUtil.put("ABNORMAL_TIME", time);
                String title = context.getString(R.string.batterty_notification_abnormal_title, hPowerPkg.size());
                String txt = context.getString(R.string.batterty_notification_abnormal_txt, time_price);
                String btn = context.getString(R.string.batterty_notification_abnormal_btn);
                createOwnerNofication(context, NotificationCtl.NOTIFICATION_ID_ABNORMAL
                        , title, txt, btn, NotificationCtl.TYPE_ABNORMAL);
                SharePreferenceUtil.put(NotificationCtl.TYPE_ABNORMAL, date);
            }

        }
    }

    private void showErrorBatNotify() {
        BatteryInfo batteryInfo = service.getInfo();
        if (batteryInfo.health != BatteryStatus.Health.UNKNOWN) {
        }
    }

    public void showHighTemperature() {
        String date = DateUtil.getCurDate();
        // Same once-per-day pattern, using its own TYPE_HIGH_TEMPERATURE date key.
        String lastDate = (String) SharePreferenceUtil.get(TYPE_HIGH_TEMPERATURE);
        if (date.equals(lastDate)) {
            return;
        }

        // The test is strict: a reading of exactly 60 does not alert.
        if (service.getInfo().tmp > 60) {

        } else {
            //温度小于60不提醒
            return;
        }
        // When the device is not interactive, nothing is posted and nothing is recorded, so the
        // check runs again on the next pass.
        boolean display = ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).isInteractive();
        if (display == false) {
            //黑屏
            return;
        }
        long time = System.currentTimeMillis();
        long lastTime = 0;
        // 5 h = 18,000,000 ms between high-temperature posts.
        long notifyTimeInterval = 5 * 60 * 60 * 1000; //五个小时通知时间间隔
        if (SharePreferenceUtil.contains("HIGH_TEMPERATURE_TIME")){
            lastTime = SharePreferenceUtil.getLong("HIGH_TEMPERATURE_TIME", 0);
            if (time - lastTime < notifyTimeInterval) {
                return;
            }
        }
        SharePreferenceUtil.put("HIGH_TEMPERATURE_TIME", time);
        String title = context.getString(R.string.battery_notification_warn_title);
        String context1 = context.getString(R.string.battery_notification_warn_context);
        String app = context.getString(R.string.app_name);
        // The app name is passed as button text, but createWarnNotification hides the button.
        createWarnNotification(NOTIFICATION_ID_HIGH_TEMPERATURE, title, context1, app, TYPE_HIGH_TEMPERATURE);
        SharePreferenceUtil.put(TYPE_HIGH_TEMPERATURE,date);

    }

    private void showSleepNotify() {
        //不是休眠时段不提醒
        String date = DateUtil.getCurDate();
        String lastDate = (String) SharePreferenceUtil.get(TYPE_SLEEP);
        if (date.equals(lastDate)) {
            //今天提醒过了
            return;
        }
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);

        boolean display = ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).isInteractive();
        PermissionUtil util = new PermissionUtil(context);
        boolean permission = util.isDoNotDisturb();
        boolean permissionsetting = util.hasSettingPermission();

        // The guide needs both permission checks to pass, and is then still held back when
        // Power.getCurrentModel() returns 4.
        if (permission == true && permissionsetting == true) {
            permission = true;
        } else {
            permission = false;
        }
        int currentMode = Power.getCurrentModel();
        if (permission == true) {
            if (currentMode == 4) {
                permission = false;
            }
        }

        // Combined with onProcess skipping hours 0 to 6, this posts only between 22:00 and 23:59
        // while the screen is on.
        if (permission && display && hour >= 22) {

            {
                String title = context.getString(R.string.batterty_notification_powermodel_title);
                String txt = context.getString(R.string.batterty_notification_powermodel_txt);
                String btn = context.getString(R.string.batterty_notification_powermodel_btn);
                createOwnerNofication(context, NotificationCtl.NOTIFICATION_ID_SLEEP
                        , title, txt, btn, TYPE_SLEEP);
                SharePreferenceUtil.put(NotificationCtl.TYPE_SLEEP, date);
            }
        }
    }


    /**
     * Static copy of the instance check so it can run without a NotificationCtl. Both versions
     * share the TYPE_SLEEP date key, so whichever posts first blocks the other for the rest of the
     * day.
     */
    public static void showSleepNotify(Context context) {
        //不是休眠时段不提醒
        String date = DateUtil.getCurDate();
        String lastDate = (String) SharePreferenceUtil.get(TYPE_SLEEP);
        if (date.equals(lastDate)) {
            //今天提醒过了
            return;
        }
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);

        boolean display = ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).isInteractive();
        PermissionUtil util = new PermissionUtil(context);
        boolean permission = util.isDoNotDisturb();
        boolean permissionsetting = util.hasSettingPermission();

        if (permission == true && permissionsetting == true) {
            permission = true;
        } else {
            permission = false;
        }
        int currentMode = Power.getCurrentModel();
        if (permission == true) {
            if (currentMode == 4) {
                permission = false;
            }
        }

        if (permission && display && hour >= 22) {

            {
                String title = context.getString(R.string.batterty_notification_powermodel_title);
                String txt = context.getString(R.string.batterty_notification_powermodel_txt);
                String btn = context.getString(R.string.batterty_notification_powermodel_btn);
                createOwnerNofication(context, NotificationCtl.NOTIFICATION_ID_SLEEP
                        , title, txt, btn, TYPE_SLEEP);
                SharePreferenceUtil.put(NotificationCtl.TYPE_SLEEP, date);
            }
        }
    }



    private void showHigpowerNotify() {
        String date = DateUtil.getCurDate();
        // The fast-drain check keeps a baseline of battery value and time in CURRENT_BATTERY_VALUE
        // and CURRENT_BATTERY_TIME, and compares each pass against it.
        String lastDate = (String) SharePreferenceUtil.get(TYPE_SAVER_POWER);
        if (date.equals(lastDate)) {
            return;
        }
        boolean permission = permissionUtil.isDoNotDisturb();
        boolean permissionsetting = permissionUtil.hasSettingPermission();

        if (permission == true && permissionsetting == true) {
            permission = true;
        } else {
            permission = false;
        }

        if (permission == false) {
            return;
        }
        // value is the battery level in percent, read as a float so fractional drops count.
        float currentBatteryValue = service.getInfo().value;
        //允许提醒
         long time = System.currentTimeMillis();
        // With no baseline stored yet, the else branch records one and exits.
        if ( SharePreferenceUtil.contains("CURRENT_BATTERY_TIME") && SharePreferenceUtil.contains("CURRENT_BATTERY_VALUE")) {
            float lastBatteryValue = SharePreferenceUtil.getFloat("CURRENT_BATTERY_VALUE", 0);
            long lastBatteryTime = SharePreferenceUtil.getLong("CURRENT_BATTERY_TIME", 0);
            // A stored value or time of zero or below is treated as missing, so the baseline is
            // reset.
            if (lastBatteryValue <= 0 || lastBatteryTime <= 0) {
                //未存在，或者上次存储起始电量为0
                SharePreferenceUtil.put("CURRENT_BATTERY_VALUE", currentBatteryValue);
                SharePreferenceUtil.put("CURRENT_BATTERY_TIME", time);
                return;
            }
            long lastTimeMills = time - lastBatteryTime;
            // If more than 10 minutes have passed, the baseline is too old and is restarted. If 1
            // minute or less has passed, nothing changes and the baseline is kept.
            if (lastTimeMills > 10 * 60 * 1000) {
                //无操作大于10分钟,重新记录
                SharePreferenceUtil.put("CURRENT_BATTERY_VALUE", currentBatteryValue);
                SharePreferenceUtil.put("CURRENT_BATTERY_TIME", time);
                return;
            } else if (lastTimeMills > 60 * 1000) {
                //超过一分钟且小于十分钟
                //侦测这个时间断中的耗电情况
                //一分钟掉一个电到说明快了
                float lastPower = lastBatteryValue - currentBatteryValue;
                // power is the elapsed minutes, so the alert fires when more than one percent per
                // minute was lost. For example, 4 minutes with a drop from 80 to 75 gives 5 > 4. A
                // slower drop keeps the baseline, so the window grows until the 10-minute reset.
                float power = lastTimeMills * 1.0f / (60 * 1000);
                if (lastPower > power) {
                    SharePreferenceUtil.put("CURRENT_BATTERY_VALUE", currentBatteryValue);
                    SharePreferenceUtil.put("CURRENT_BATTERY_TIME", time);
                    String title = context.getString(R.string.batterty_notification_saverpower_title);
                    String txt = context.getString(R.string.batterty_notification_saverpower_txt);
                    String btn = context.getString(R.string.batterty_notification_saverpower_btn);
                    createOwnerNofication(context, NotificationCtl.NOTIFICATION_ID_HIGHPOWER
                            , title, txt, btn, NotificationCtl.TYPE_SAVER_POWER);
                    // Recording the date limits the fast-drain alert to once per day.
                    SharePreferenceUtil.put(NotificationCtl.TYPE_SAVER_POWER, date);
                }
            }

        } else {
            SharePreferenceUtil.put("CURRENT_BATTERY_VALUE", currentBatteryValue);
            SharePreferenceUtil.put("CURRENT_BATTERY_TIME", time);
            return;
        }
    }

    private void showLowBatteryNotify() {
        String date = DateUtil.getCurDate();
        String lastDate = (String) SharePreferenceUtil.get(TYPE_LOW_POWER);
        // The day's-post skip applies only while the battery is still low. Once it is no longer
        // low, control falls through to the else branch, which cancels the notification.
        if (date.equals(lastDate) && service.getBatteryLowStatus()) {
            return;
        }
        BatteryInfo batteryInfo  = service.getInfo();
        boolean lowBat = service.getBatteryLowStatus();
        if (lowBat == true) {
            boolean backgound = true;
            boolean permission = permissionUtil.isDoNotDisturb();
            boolean permissionSetting = permissionUtil.hasSettingPermission();

            if (permission == true && permissionSetting == true) {
                permission = true;
            } else {
                permission = false;
            }
            int currentMode = Power.getCurrentModel();
            // Power.getCurrentModel() returning 3 suppresses the low-battery reminder, even when
            // permissions pass.
            if (currentMode == 3) {
                permission = false;
            }

            backgound = permission;
            if (backgound == false) {
                return;
            }
            // No reminder is posted while charging or full, and nothing is recorded.
            boolean isCharging = batteryInfo.status == BatteryStatus.Charge.CHARGING || batteryInfo.status == BatteryStatus.Charge.FULL;
            if (!isCharging) {
                //当前不在充电中

                long curDate = System.currentTimeMillis();
                // 6 h (21,600,000 ms) must pass between low-battery posts.
                if ( SharePreferenceUtil.contains("LOW_BATTERY_TIME")) {
                    long oldDate = SharePreferenceUtil.getLong("LOW_BATTERY_TIME", 0);
                    long timeLimit = 6 * 60 * 60 * 1000;
                    if (curDate - oldDate  < timeLimit) {
                       return;
                    }
                }
                // The percent in the title is truncated, so 15.9 shows as 15.
                int level = (int) batteryInfo.value;
                //低电量提醒时计算剩余耗电时间
                Batterys config = service.getBatterys();
                //可用电量
                float basePower = (float) config.getBatteryCapacity();
                //估算的耗电功耗
                //根据余量电量计算耗电时长
                float powerTime = 0;
                //耗电量减去30mA，最低按200mA计算
                float currentPower = config.getUncharing() - 30;
                // The drain is lowered by 30 and held at no less than 200. For example, 180 - 30 =
                // 150 is raised to 200, and 430 - 30 = 400 is kept.
                if (currentPower < 200) {
                    currentPower = 200;
                }
                // The first argument is the remaining charge. For example, capacity 4000 at level
                // 15 gives 600, and at a drain of 400 that is 1.5 h, passed on as 90 minutes.
                powerTime = (float) pTimeToTime( basePower * batteryInfo.value / 100.0  ,currentPower);
                String time_price = formatString(context, powerTime * 60);
                String title = context.getString(R.string.batterty_notification_lowpower_title, level);
                String txt = context.getString(R.string.batterty_notification_lowpower_txt, time_price);
                String btn = context.getString(R.string.batterty_notification_lowpower_btn);
                // 发送后台通知
                createOwnerNofication(context, NotificationCtl.NOTIFICATION_ID_LOW_BATTERY
                        , title, txt, btn, NotificationCtl.TYPE_LOW_POWER);
                SharePreferenceUtil.put("LOW_BATTERY_TIME", curDate);
                SharePreferenceUtil.put(NotificationCtl.TYPE_LOW_POWER, date);
            }
        } else
        {
            // When the battery is no longer low, any low-battery notification still showing is
            // removed.
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancel(NotificationCtl.NOTIFICATION_ID_LOW_BATTERY);
        }
    }


    /**
     * 把电池电量剩余转成时间
     * @param percent
     * @param power
     * @return
     */
    private double pTimeToTime(double percent , double power){
        // Despite its name, the only caller passes remaining charge, not a percentage. Dividing it
        // by the drain gives hours when both use matching units, such as mAh and mA.
        double time = percent / power;
        return time;
    }


}
