/*
 * Adapts AdmobAppOpenAdManager to the Ad interface. load creates a manager for this config and
 * callback, then turns its boolean load result into onAdLoadSuccess or onAdLoadFail.
 * show(activity) hands display to the manager and forwards its show and completion events as
 * onAdShow and onAdDismiss. load must run before show(activity); otherwise the manager is null and
 * nothing is shown.
 */
package com.tallalix.libadsprovider.ads.admob.impl

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.tallalix.libadsprovider.base.callback.TallalixAdCallback
import com.tallalix.libadsprovider.base.config.TallalixAdConfig
import com.tallalix.libadsprovider.base.core.Ad
import com.tallalix.sc.common.utils.log.CommonLog

class AdmobAppOpenAd(override val config: TallalixAdConfig) : Ad {
    private var callback: TallalixAdCallback? = null
    override val datas: Any? = null

    private var admobAppOpenAdManager: AdmobAppOpenAdManager? = null

    override fun load(context: Context, callback: TallalixAdCallback): Ad {
        CommonLog.d("TallalixAd", "admob ad config: $config")
        this.callback = callback
        // Each load replaces the previous manager and callback on this instance.
        admobAppOpenAdManager = AdmobAppOpenAdManager(config, callback)
        admobAppOpenAdManager?.loadAd(context) { isSuccess -> notifyLoadResult(this, isSuccess) }
        return this
    }

    override fun show() {
        super.show()
    }

    override fun show(activity: Activity) {
        super.show(activity)

        admobAppOpenAdManager?.showAdIfAvailable(activity, object : AdmobAppOpenAdManager.OnShowAdCompleteListener {
            override fun onShowAdComplete() {
                callback?.onAdDismiss()
            }

            // The manager's show event is passed to the caller unchanged, while completion becomes
            // onAdDismiss.
            override fun onAdShow() {
                callback?.onAdShow()
            }
        })
    }

    override fun show(rootView: ViewGroup) {
        super.show(rootView)
    }

    override fun destroy() {

    }

    companion object {
        /**
         * Reads the callback stored on the instance rather than one captured at load time, so
         * results from an earlier manager go to whichever callback the latest load set.
         */
        private fun notifyLoadResult(ad: AdmobAppOpenAd, isSuccess: Boolean) {
            if (!isSuccess) {
                ad.callback?.onAdLoadFail()
                return
            }

            ad.callback?.onAdLoadSuccess(ad)
        }
    }
}
