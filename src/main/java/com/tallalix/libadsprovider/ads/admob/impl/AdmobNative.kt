/*
 * Loads an AdMob native ad and renders it into a TemplateView. load builds an AdLoader for
 * config.adId with video starting muted. The loaded NativeAd arrives through DelegatingCallback,
 * which stores it on this instance before reporting success. Failures and clicks come through the
 * AdListener. show(rootView) binds the stored ad to the template, and destroy releases it.
 */
package com.tallalix.libadsprovider.ads.admob.impl

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.ViewGroup
import com.tallalix.libadsprovider.ads.admob.impl.nativead.NativeTemplateStyle
import com.tallalix.libadsprovider.ads.admob.impl.nativead.TemplateView
import com.tallalix.libadsprovider.base.callback.TallalixAdCallback
import com.tallalix.libadsprovider.base.config.TallalixAdConfig
import com.tallalix.libadsprovider.base.core.Ad
import com.tallalix.libadsprovider.utils.GoogleAdUtils
import com.tallalix.sc.common.utils.log.CommonLog
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

/**
 * 广告平台通过Ad回调到外部，针对Native广告会有不同的详细界面，这里可根据需要拓展Template。
 */
class AdmobNative(override var config: TallalixAdConfig) : Ad {
    override val datas: Any? = null
    private var activity: Activity? = null
    private var nativeAd: NativeAd? = null

    override fun load(context: Context, callback: TallalixAdCallback): Ad {
        CommonLog.d("TallalixAd", "admob ad config: $config")
        val videoOptions = VideoOptions.Builder()
            .setStartMuted(true)
            .build()

        val adOptions = NativeAdOptions.Builder()
            .setVideoOptions(videoOptions)
            .build()

        // This cast requires an Activity context; any other Context throws ClassCastException
        // before a request is made.
        activity = context as Activity
        val adLoader = AdLoader.Builder(context, config.adId)
            .forNativeAd(DelegatingCallback(this, callback))
            .withNativeAdOptions(adOptions)
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.d("TallalixAd", loadAdError.toString())
                    callback.onAdLoadFail()
                }

                // Clicks only update the slot click count; no onAdClick is sent to the callback
                // for native ads.
                override fun onAdClicked() {
                    GoogleAdUtils.upDateAdSlotClickCount(config.adPosition)
                }
            })
            .build()

        adLoader.loadAd(AdRequest.Builder().build())
        return this
    }

    override fun show() {
        super.show()
    }

    override fun show(activity: Activity) {
        super.show(activity)
    }

    override fun show(rootView: ViewGroup) {
        val styles = NativeTemplateStyle.Builder().build()

        // rootView must itself be a TemplateView, or this cast throws ClassCastException.
        val template: TemplateView = rootView as TemplateView
        template.setStyles(styles)
        // The template is bound even when nativeAd is still null, but the show time is recorded
        // only when a loaded ad was bound.
        template.setNativeAd(nativeAd)
        if (nativeAd != null) GoogleAdUtils.upDateAdSlotLastShowTime(config.adPosition)
    }

    override fun destroy() {
        nativeAd?.destroy()
    }

    companion object {
        /**
         * nativeAd is set before onAdLoadSuccess, so a show(rootView) called from inside that
         * callback already has the ad to bind.
         */
        private fun notifyNativeAdLoaded(an: AdmobNative, callback: TallalixAdCallback, nativeAd: NativeAd) {
            an.nativeAd = nativeAd
            callback.onAdLoadSuccess(an)
        }

        /**
         * Holds the AdmobNative and the caller's callback, so the SDK listener can report back to
         * the instance that started the load.
         */
        private class DelegatingCallback(private val an: AdmobNative, private val callback: TallalixAdCallback) : NativeAd.OnNativeAdLoadedListener {
            override fun onNativeAdLoaded(nativeAd: NativeAd) {
                notifyNativeAdLoaded(an, callback, nativeAd)
            }
        }
    }
}
