/*
 * Runnable that starts a banner ad load by calling loadAd with null as the listener argument.
 */
package app.talnenor;

import scarloaders.BannerAdLoader;

public final class BannerLoadTask implements Runnable {
    public final BannerAdLoader bannerLoader;

    public BannerLoadTask(BannerAdLoader bannerAdLoader) {
        this.bannerLoader = bannerAdLoader;
    }

    @Override
    public final void run() {
        bannerLoader.loadAd(null);
    }
}
