package com.tallalix.libadsprovider.base.config

/**
 * Every field has a default, so TallalixAdConfig() builds with no arguments, and all fields stay
 * mutable afterwards.
 */
data class TallalixAdConfig(
    var adPosition: String = "",
    var adId: String = "",
    var sceneId: String = "",
    var adType: String = "",
    var isAdEnabled: Boolean = true,
    var adWidth: Int = 0,
    var adHeight: Int = 0,
    var nativeLayoutSmall: String = "",
    var nativeLayoutNormal: String = "",
    var nativeAdCount: Int = 1,
    var isNativeExpress: Boolean = false,
)
