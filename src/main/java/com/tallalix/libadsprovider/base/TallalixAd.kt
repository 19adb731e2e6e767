/*
 * Declares the provider contract: init takes a Context, create always returns an Ad from a config,
 * while load with a callback may return null.
 */
package com.tallalix.libadsprovider.base

import android.content.Context
import com.tallalix.libadsprovider.base.callback.TallalixAdCallback
import com.tallalix.libadsprovider.base.config.TallalixAdConfig
import com.tallalix.libadsprovider.base.core.Ad

interface TallalixAd {
    fun init(context: Context)

    fun create(config: TallalixAdConfig): Ad
    fun load(context: Context, config: TallalixAdConfig, callback: TallalixAdCallback): Ad?
}
