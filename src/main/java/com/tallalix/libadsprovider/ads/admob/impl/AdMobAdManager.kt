/*
 * Maps the config's adType value to an AdMob Ad implementation, with separate classes for app
 * open, interstitial and native ads.
 */
package com.tallalix.libadsprovider.ads.admob.impl

import com.tallalix.libadsprovider.base.config.TallalixAdConfig
import com.tallalix.libadsprovider.base.core.Ad
import com.tallalix.libadsprovider.base.core.AdType

object AdMobAdManager {
    fun create(config: TallalixAdConfig): Ad {
        // Any adType value that matches none of the three branches falls back to an interstitial.
        return when (config.adType) {
            AdType.APP_OPEN.value -> AdmobAppOpenAd(config)
            AdType.INTERSTITIAL.value -> AdmobInterstitial(config)
            AdType.NATIVE.value -> AdmobNative(config)
            else -> AdmobInterstitial(config)
        }
    }
}
