package com.tallalix.sc.common.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

public class CommonAlarmManager {
    public static void startAlarmRepeatIntent(Context context, long triggerAtMillis, long intervalMillis, PendingIntent pi) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.setRepeating(AlarmManager.RTC_WAKEUP, triggerAtMillis, intervalMillis, pi);
    }

    public static void stopAlarmIntent(Context context, PendingIntent pi) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.cancel(pi);
    }
}
