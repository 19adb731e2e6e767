/* Stand-in for the AdMob SDK (Google Maven only, no ad is ever served). */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
