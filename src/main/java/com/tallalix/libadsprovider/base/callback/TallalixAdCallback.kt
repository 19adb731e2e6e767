/*
 * Lists eight ad events; only onAdLoadSuccess receives the loaded Ad, and the others take no
 * arguments.
 */
package com.tallalix.libadsprovider.base.callback

import com.tallalix.libadsprovider.base.core.Ad

interface TallalixAdCallback {
    fun onAdLoadFail()
    fun onAdShowFail()
    fun onAdShow()
    fun onAdClick()
    fun onAdDismiss()
    fun onAdSkip()
    fun onAdClose()
    fun onAdLoadSuccess(ad: Ad)
}
