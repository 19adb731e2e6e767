/*
 * Acts as the AdMob entry point behind TallalixAd. init starts the Mobile Ads SDK. load builds a
 * format-specific Ad through AdMobAdManager and starts its load. When the context is an Activity
 * that is also a LifecycleOwner, load ties the ad's destroy call to that Activity's ON_DESTROY
 * event. Callers get null when the config disables ads.
 */
package com.tallalix.libadsprovider.ads.admob

import android.app.Activity
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.tallalix.libadsprovider.ads.admob.impl.AdMobAdManager
import com.tallalix.libadsprovider.base.TallalixAd
import com.tallalix.libadsprovider.base.callback.TallalixAdCallback
import com.tallalix.libadsprovider.base.config.TallalixAdConfig
import com.tallalix.libadsprovider.base.core.Ad
import com.google.android.gms.ads.MobileAds

/**
 * 通过AdmobAdManager创建Ad，代理初始化广告平台以及加载广告。
 */
class AdmobTallalixAd : TallalixAd {
    /**
     * 初始化Admob平台。
     */
    override fun init(context: Context) {
        initAd(context)
    }

    /**
     * 加载广告，返回加载的Ad。
     */
    override fun load(context: Context, config: TallalixAdConfig, callback: TallalixAdCallback): Ad? {
        // A disabled config returns before any Ad is built, so the callback is never called and
        // the caller must handle the null result.
        if (!config.isAdEnabled) {
            return null
        }

        val ad = create(config).load(context, callback)

        // It's Activity and supports the life cycle of ad pages.
        if (context is Activity) {
            (context as? LifecycleOwner)
                ?.lifecycle
                ?.addObserver(object : LifecycleEventObserver {
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        // Only ON_DESTROY matters here. The observer removes itself before
                        // destroying the ad, so it does not stay registered on a finished
                        // lifecycle.
                        if (event != Lifecycle.Event.ON_DESTROY) return
                        source.lifecycle.removeObserver(this)
                        ad.destroy()
                    }
                })
        }
        return ad
    }

    /**
     * 创建Ad。
     */
    override fun create(config: TallalixAdConfig): Ad {
        return AdMobAdManager.create(config)
    }

    /**
     * 初始化AdMob平台。
     */
    @Suppress("EmptyFunctionBlock")
    private fun initAd(context: Context) {
        // The empty completion listener discards the initialization status.
        MobileAds.initialize(context) {}
    }
}
