/* Stand-in for the AdMob SDK (Google Maven only, no ad is ever served): an ad request. */
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
