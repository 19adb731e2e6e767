package com.android;

import android.content.Context;
import android.content.Intent;

import com.android.battery.BatteryService;

/**
 * The battery part's hook on the Application, which implements it: once the user has agreed,
 * initBattery starts the battery service, so the reminders run after the screens close.
 */
public interface App {
    default void initBattery() {
        Context context = (Context) this;
        context.startService(new Intent(context, BatteryService.class));
    }
}
