/*
 * Adapter that builds one ScarAdManager from a game ID and uses it in every rewarded, interstitial
 * and banner load. Each load method creates a type-specific loader from the context, request,
 * inherited eventHandler and the caller's handler, then passes a task wrapping that loader to
 * s_2.E0. The rewarded and interstitial tasks put their loader into loadedAds after a successful
 * load; the banner task does not.
 */
package app.talnenor;

import android.content.Context;
import android.widget.RelativeLayout;

import androidx.activity.s_2;

import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import scarbase.AdAdapterCallback;
import scarbase.BaseScarAdapter;
import scarbase.ScarAdSignals;

import scarsettings.ScarAdSettings;

import scarrequest.AdRequest2;

import scarmanager.ScarAdManager;

import scarloaders.BannerAdLoader;
import scarloaders.InterstitialAdLoader;
import scarloaders.RewardedAdLoader;

import scarwrapper.ScarAdLoaderWrapper;

public final class ScarAdAdapter extends BaseScarAdapter {

    /**
     * Every loader created by this adapter shares this manager.
     */
    public ScarAdManager scarManager;

    public ScarAdAdapter(AdAdapterCallback<ScarAdSignals> adAdapterCallback,
                         String gameId) {
        super(adAdapterCallback);
        scarManager = new ScarAdManager(new ScarAdSettings(gameId));
        // The inherited loaderWrapper is set after the manager is created because the wrapper is
        // built from it.
        this.loaderWrapper = new ScarAdLoaderWrapper(scarManager);
    }

    @Override
    public final void loadRewardedAd(
            Context context,
            AdRequest2 adRequest,
            ScarRewardedAdHandler scarRewardedAdHandler) {
        // The rewarded loader gets the shared manager and the inherited eventHandler; the task
        // keeps this adapter so it can store the loader once loaded.
        RewardedAdLoader rewardedLoader =
                new RewardedAdLoader(
                        context, scarManager, adRequest, eventHandler, scarRewardedAdHandler);
        s_2.E0(new RewardedLoadTask(this, rewardedLoader, adRequest));
    }

    @Override
    public final void loadInterstitialAd(
            Context context,
            AdRequest2 adRequest,
            ScarInterstitialAdHandler scarInterstitialAdHandler) {
        InterstitialAdLoader interstitialLoader =
                new InterstitialAdLoader(
                        context, scarManager, adRequest, eventHandler, scarInterstitialAdHandler);
        s_2.E0(new InterstitialLoadTask(this, interstitialLoader, adRequest));
    }

    @Override
    public final void loadBannerAd(
            Context context,
            RelativeLayout wrapper,
            AdRequest2 adRequest,
            int bannerWidth,
            int bannerHeight,
            ScarBannerAdHandler scarBannerAdHandler) {
        // The banner loader also gets the layout it fills and the requested width and height,
        // passed through unchanged.
        BannerAdLoader bannerLoader =
                new BannerAdLoader(
                        context,
                        wrapper,
                        scarManager,
                        adRequest,
                        bannerWidth,
                        bannerHeight,
                        eventHandler,
                        scarBannerAdHandler);
        // The banner task receives no adapter or request, so a loaded banner is not entered into
        // loadedAds.
        s_2.E0(new BannerLoadTask(bannerLoader));
    }
}
