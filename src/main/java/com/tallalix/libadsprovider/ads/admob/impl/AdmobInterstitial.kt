/*
 * Loads and shows an AdMob interstitial. load sends a default AdRequest for config.adId. On
 * success it stores the InterstitialAd and attaches a full-screen callback that maps SDK events
 * onto TallalixAdCallback and updates per-slot stats through GoogleAdUtils. Only then does it
 * report onAdLoadSuccess. show(activity) displays the stored ad and does nothing before a
 * successful load.
 */
package com.tallalix.libadsprovider.ads.admob.impl

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.ViewGroup
import com.tallalix.libadsprovider.base.callback.TallalixAdCallback
import com.tallalix.libadsprovider.base.config.TallalixAdConfig
import com.tallalix.libadsprovider.base.core.Ad
import com.tallalix.libadsprovider.utils.GoogleAdUtils
import com.tallalix.sc.common.utils.log.CommonLog
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class AdmobInterstitial(override var config: TallalixAdConfig) : Ad {
    override val datas: Any? = null
    /**
     * Null until onAdLoaded runs; visible to other code in the module.
     */
    internal var mInterstitialAd: InterstitialAd? = null

    override fun load(context: Context, callback: TallalixAdCallback): Ad {
        val adRequest = AdRequest.Builder().build()

        CommonLog.d("TallalixAd", "admob ad config: $config")
        // The load is asynchronous, so this method returns the same instance at once, before
        // either load callback has fired.
        InterstitialAd.load(context, config.adId, adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.d("TallalixAd", adError.toString())
                callback.onAdLoadFail()
            }

            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                Log.d("TallalixAd", "Ad was loaded.")
                mInterstitialAd = interstitialAd
                // The content callback is attached before onAdLoadSuccess, so a show started from
                // inside that success callback already reports its events.
                mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        Log.d("TallalixAd", "Ad dismissed fullscreen content.")

                        callback.onAdDismiss()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        // Called when fullscreen content failed to show.
                        Log.e("TallalixAd", "Ad failed to show fullscreen content.")
                        // A failed show is reported as a dismiss, so callers get one end-of-ad
                        // signal whether or not the ad appeared.
                        callback.onAdDismiss()
                    }

                    override fun onAdImpression() {
                        Log.d("TallalixAd", "Ad recorded an impression.")
                    }

                    override fun onAdClicked() {
                        Log.d("TallalixAd", "Ad was clicked.")
                        // The click count for this adPosition is updated before the caller hears
                        // about the click.
                        GoogleAdUtils.upDateAdSlotClickCount(config.adPosition)
                        callback.onAdClick()
                    }

                    override fun onAdShowedFullScreenContent() {
                        Log.d("TallalixAd", "Ad showed fullscreen content.")
                        // The last show time for the slot is recorded when the full-screen content
                        // appears, not when the ad loads.
                        GoogleAdUtils.upDateAdSlotLastShowTime(config.adPosition)
                    }
                }

                callback.onAdLoadSuccess(this@AdmobInterstitial)
            }
        })

        return this
    }

    override fun show() {
        super.show()
    }

    override fun show(activity: Activity) {
        mInterstitialAd?.show(activity)
    }

    override fun show(rootView: ViewGroup) {
        super.show(rootView)
    }

    override fun destroy() {

    }
}
