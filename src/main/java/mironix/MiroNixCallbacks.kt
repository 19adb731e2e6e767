/*
 * Groups static entry points, one for each banner event of the LevelPlay listener. Each receives
 * the listener and the ad info, and ignores them. @JvmStatic lets Java call these as plain static
 * methods on the object.
 */
package mironix

import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.banner.LevelPlayBannerAdViewListener

/**
 * No-op banner listener callbacks.
 */
object MiroNixCallbacks {

    @JvmStatic
    fun onAdLoaded(listener: LevelPlayBannerAdViewListener, adInfo: LevelPlayAdInfo) {

    }

    @JvmStatic
    fun onAdDisplayed(listener: LevelPlayBannerAdViewListener, adInfo: LevelPlayAdInfo) {

    }

    /**
     * The only callback that also receives the LevelPlayAdError describing the failure.
     */
    @JvmStatic
    fun onAdLoadFailed(listener: LevelPlayBannerAdViewListener, adInfo: LevelPlayAdInfo, error: LevelPlayAdError) {

    }

    @JvmStatic
    fun onAdClicked(listener: LevelPlayBannerAdViewListener, adInfo: LevelPlayAdInfo) {
    }

    @JvmStatic
    fun onAdExpanded(listener: LevelPlayBannerAdViewListener, adInfo: LevelPlayAdInfo) {

    }

    @JvmStatic
    fun onAdCollapsed(listener: LevelPlayBannerAdViewListener, adInfo: LevelPlayAdInfo) {

    }
}
