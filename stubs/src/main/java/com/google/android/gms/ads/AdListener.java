/* Stand-in for the AdMob SDK (Google Maven only, no ad is ever served): events of an AdLoader. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdClicked() {
    }
}
