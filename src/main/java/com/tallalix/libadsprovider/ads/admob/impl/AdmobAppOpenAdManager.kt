package com.tallalix.libadsprovider.ads.admob.impl

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.tallalix.libadsprovider.base.callback.TallalixAdCallback
import com.tallalix.libadsprovider.base.config.TallalixAdConfig
import com.tallalix.libadsprovider.utils.GoogleAdUtils

/**
 * Loads one AdMob app-open ad for config.adId and shows it once.
 */
class AdmobAppOpenAdManager(private val config: TallalixAdConfig, private val callback: TallalixAdCallback) {
    private var appOpenAd: AppOpenAd? = null

    interface OnShowAdCompleteListener {
        fun onShowAdComplete()
        fun onAdShow()
    }

    fun loadAd(context: Context, onLoaded: (Boolean) -> Unit) {
        AppOpenAd.load(context, config.adId, AdRequest.Builder().build(), object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                appOpenAd = ad
                onLoaded(true)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                Log.d("TallalixAd", error.toString())
                onLoaded(false)
            }
        })
    }

    /**
     * Without a loaded ad the listener completes at once; a shown ad is used up.
     */
    fun showAdIfAvailable(activity: Activity, listener: OnShowAdCompleteListener) {
        val ad = appOpenAd
        if (ad == null) {
            listener.onShowAdComplete()
            return
        }
        appOpenAd = null
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                GoogleAdUtils.upDateAdSlotLastShowTime(config.adPosition)
                listener.onAdShow()
            }

            override fun onAdClicked() {
                GoogleAdUtils.upDateAdSlotClickCount(config.adPosition)
                callback.onAdClick()
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                callback.onAdShowFail()
                listener.onShowAdComplete()
            }

            override fun onAdDismissedFullScreenContent() {
                listener.onShowAdComplete()
            }
        })
        ad.show(activity)
    }
}
