/*
 * Pairs each of six ad formats with a lowercase, underscore-separated string value.
 */
package com.tallalix.libadsprovider.base.core

enum class AdType(val value: String) {
    BANNER("banner"),
    INTERSTITIAL("interstitial"),
    NATIVE("native"),
    APP_OPEN("app_open"),
    REWARDED_VIDEO("rewarded_video"),
    REWARDED_INTERSTITIAL("rewarded_interstitial")
}
