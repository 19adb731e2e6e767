/*
 * Runnable that starts a rewarded ad load and, after the loader reports success, records it in the
 * adapter's loadedAds under the request's key.
 */
package app.talnenor;

import scarloaders.RewardedAdLoader;
import scarrequest.AdLoadListener;
import scarrequest.AdRequest2;

public final class RewardedLoadTask implements Runnable {
    public final ScarAdAdapter adapter;
    public final AdRequest2 adRequest;
    public final RewardedAdLoader rewardedLoader;

    public RewardedLoadTask(
            ScarAdAdapter adapter, RewardedAdLoader rewardedAdLoader, AdRequest2 adRequest) {
        this.adapter = adapter;
        this.rewardedLoader = rewardedAdLoader;
        this.adRequest = adRequest;
    }

    @Override
    public final void run() {
        rewardedLoader.loadAd(
                new AdLoadListener() {
                    @Override
                    public final void onAdLoaded() {
                        // Only the loaded callback stores the loader, so a rewarded ad is present
                        // in loadedAds only after a successful load.
                        adapter.loadedAds.put(adRequest.key, rewardedLoader);
                    }
                });
    }
}
