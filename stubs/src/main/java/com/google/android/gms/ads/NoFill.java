/*
 * Stand-in for the AdMob SDK (com.google.android.gms:play-services-ads, Google Maven only): no ad
 * is ever served. This helper is the stand-in's own: every load ends here and reports "no fill"
 * to the failure callback on the main looper, as the SDK reports a load that found no ad.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public final class NoFill {
    public static final int ERROR_CODE_NO_FILL = 3;

    private NoFill() {
    }

    public static void report(Consumer<LoadAdError> onFailure) {
        LoadAdError error = new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
        new Handler(Looper.getMainLooper()).post(() -> onFailure.accept(error));
    }
}
