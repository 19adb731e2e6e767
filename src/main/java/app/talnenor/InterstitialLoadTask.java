/*
 * Runnable that starts an interstitial ad load and, once the loader reports the ad as loaded,
 * records that loader in the adapter's loadedAds under the request's key.
 */
package app.talnenor;

import scarloaders.InterstitialAdLoader;
import scarrequest.AdLoadListener;
import scarrequest.AdRequest2;

public final class InterstitialLoadTask implements Runnable {
    public final ScarAdAdapter adapter;
    public final AdRequest2 adRequest;
    public final InterstitialAdLoader interstitialLoader;

    public InterstitialLoadTask(
            ScarAdAdapter adapter, InterstitialAdLoader interstitialAdLoader, AdRequest2 adRequest) {
        this.adapter = adapter;
        this.interstitialLoader = interstitialAdLoader;
        this.adRequest = adRequest;
    }

    @Override
    public final void run() {
        interstitialLoader.loadAd(
                new AdLoadListener() {
                    @Override
                    public final void onAdLoaded() {
                        // Registration happens only in this callback, so a load that never reports
                        // success leaves nothing stored under the key.
                        adapter.loadedAds.put(adRequest.key, interstitialLoader);
                    }
                });
    }
}
