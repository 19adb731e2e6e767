/* Stand-in for the AdMob SDK (Google Maven only, no ad is ever served): why a load failed. */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
