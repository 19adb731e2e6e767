/*
 * Stand-in for the device-identifier (MSA) SDK client (com.android.msasdk, not served): there is
 * no identifier service here, so the OAID is derived from the device's ANDROID_ID. connect()
 * answers on the main thread.
 */
package com.android.msasdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class FreemeIds {
    private final Context context;
    private boolean connected;

    public FreemeIds(Context context) {
        this.context = context.getApplicationContext();
    }

    public void connect(IConnect callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            connected = true;
            callback.connectSuccess(isSupported());
        });
    }

    public boolean isSupported() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) != null;
    }

    public String getOAID() {
        if (!connected || !isSupported()) {
            return null;
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8)).toString().toUpperCase();
    }

    public void shutDown() {
        connected = false;
    }
}
