/*
 * Registers the given receiver on the given context with RECEIVER_EXPORTED, so broadcasts sent by
 * other apps can reach it.
 */
package com.android.battery.charge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/**
 * 以导出方式注册广播接收器
 */
public final class ExportedReceiverRegistrar {

    public static void register(
            Context context, BroadcastReceiver receiver, IntentFilter filter) {

        context.registerReceiver(
                receiver,
                filter,
                Context.RECEIVER_EXPORTED);
    }
}
