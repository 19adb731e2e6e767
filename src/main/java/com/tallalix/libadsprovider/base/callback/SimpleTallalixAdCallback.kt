package com.tallalix.libadsprovider.base.callback

import com.tallalix.libadsprovider.base.core.Ad
import com.tallalix.sc.common.utils.log.CommonLog

/**
 * Every method only writes a debug log under the tag TallalixAd, so subclasses override just the
 * events they need and the rest do nothing else.
 */
open class SimpleTallalixAdCallback: TallalixAdCallback {
    override fun onAdLoadFail() {
        CommonLog.d("TallalixAd", "SimpleTallalixAdCallback onAdLoadFail")
    }

    override fun onAdShowFail() {
        CommonLog.d("TallalixAd", "SimpleTallalixAdCallback onAdShowFail")
    }

    override fun onAdShow() {
        CommonLog.d("TallalixAd", "SimpleTallalixAdCallback onAdShow")
    }

    override fun onAdClick() {
        CommonLog.d("TallalixAd", "SimpleTallalixAdCallback onAdClick")
    }

    override fun onAdDismiss() {
        CommonLog.d("TallalixAd", "SimpleTallalixAdCallback onAdDismiss")
    }

    override fun onAdSkip() {
        CommonLog.d("TallalixAd", "SimpleTallalixAdCallback onAdSkip")
    }

    override fun onAdClose() {
        CommonLog.d("TallalixAd", "SimpleTallalixAdCallback onAdClose")
    }

    /**
     * The loaded ad is neither logged nor kept.
     */
    override fun onAdLoadSuccess(ad: Ad) {
        CommonLog.d("TallalixAd", "SimpleTallalixAdCallback onAdLoadSuccess")
    }
}
