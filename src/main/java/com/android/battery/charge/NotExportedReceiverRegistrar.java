/*
 * Registers receivers with RECEIVER_NOT_EXPORTED, so broadcasts from other apps are not delivered
 * to them. One method registers on an Application; the other registers an AlarmReceiver on any
 * Context.
 */
package com.android.battery.charge;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/**
 * 以非导出方式注册广播接收器
 */
public final class NotExportedReceiverRegistrar {

    public static void registerNetReceiver(
            Application application, BroadcastReceiver receiver, IntentFilter filter) {

        application.registerReceiver(
                receiver,
                filter,
                Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerAlarmReceiver(
            Context context, AlarmReceiver receiver, IntentFilter filter) {

        context.registerReceiver(
                receiver,
                filter,
                Context.RECEIVER_NOT_EXPORTED);

    }
}
