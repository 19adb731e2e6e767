/*
 * Decides whether an ad type may show, and which slot id it uses, from JSON configs stored in
 * shared preferences under the ad type key. isEnabled first runs getAdEnabled, which parses the
 * config into AdConfigNet, needs adSwitch to be 1 and waits out effectDays since the stored
 * activation time. It then lets getAllowTime check the interval since the last show, and only
 * after that is GoogleAdUtils.isOutClickCount asked. getID reads only adSlotId from the same kind
 * of config. This object only reads preferences, so other code must write them.
 */
package com.tallalix.libadsprovider.utils

import android.content.Context
import com.blankj.utilcode.util.Utils
import com.tallalix.sc.common.utils.CommonDateUtils
import com.tallalix.sc.common.utils.CommonSharedP
import com.tallalix.sc.common.utils.log.CommonLog
import com.google.gson.Gson
import java.io.Serializable

object TallalixAdUtils {
    private const val OPEN_AD: Boolean = true

    const val TAG: String = "tallalix_ad"

    @JvmStatic
    fun isEnabled(context: Context, adType: String): Boolean {
        return if (getAdEnabled(adType)) {
            if (GoogleAdUtils.isOutClickCount(context, adType)) {
                return false
            }
            true
        } else {
            false
        }
    }

    private fun getAdEnabled(str: String): Boolean {
        val str2: String? = CommonSharedP.get(Utils.getApp(), str, "")
        CommonLog.d("tallalix_ad", "ad config = $str2")
        // Parse errors are caught here, so an absent or invalid config simply turns the ad off
        // instead of throwing.
        val runCatching: Result<AdConfigNet> = runCatching<AdConfigNet> {
            Gson().fromJson(
                str2,
                AdConfigNet::class.java
            )
        }
        val adConfigNet: AdConfigNet? =
            if (runCatching.isSuccess) runCatching.getOrThrow() else null
        if (adConfigNet == null) {
            return false
        }
        if (adConfigNet.adSwitch != 1) {
            return false
        }
        val effectDays: Int = adConfigNet.effectDays
        // When no activation time was ever stored this defaults to 0, which makes the difference
        // below the whole server timestamp.
        val i: Long = CommonSharedP.get(Utils.getApp(), "key_active_time", 0L)
        val reverseFormatDateTime: Long =
            CommonDateUtils.reverseFormatDateTime(adConfigNet.nowTime)
        CommonLog.d(
            "tallalix_ad", "getAdEnabled: serverTime " + CommonDateUtils.reverseFormatDateTime(
                adConfigNet.nowTime
            ) + "  ,activeTime = " + i
        )
        // Example: effectDays 3 gives 3 * 86400000 = 259200000 ms, and the Long literal keeps the
        // product in Long.
        val i2: Long = effectDays * 86400000L

        CommonLog.d("tallalix_ad", "getAdEnabled: effect time=" + effectDays + " day == " + i2 + "ms")
        // Ads are only shown once the effect period since activation has passed
        val needShowAd: Boolean = Math.abs(reverseFormatDateTime - i) > i2
        CommonLog.d(
            "tallalix_ad",
            "getAdEnabled: serverTime - activeTime =" + Math.abs(reverseFormatDateTime - i)
        )
        if (needShowAd) {
            return getAllowTime(adConfigNet.timeInterval, str + "_last_show_time")
        }
        CommonLog.d("tallalix_ad", "effect time is " + effectDays + " day,ads off status")
        return false
    }

    // i is the minimum interval in hours since the last show stored under str
    private fun getAllowTime(i: Int, str: String): Boolean {
        // Example: an interval of 2 gives 7200000 ms, and with no stored time the default 0 lets
        // the first show through. Unlike the effect check, this uses the device clock.
        val allowAdTime: Boolean =
            Math.abs(
                CommonSharedP.get(Utils.getApp(), str, 0L) - System.currentTimeMillis()
            ) > i * 60 * 60 * 1000L
        CommonLog.d("tallalix_ad", "$str time is allowed ==$allowAdTime")
        return allowAdTime
    }

    @JvmStatic
    fun getID(adPosition: String): String {
        val str2: String? = CommonSharedP.get(Utils.getApp(), adPosition, "")
        val runCatching: Result<AdConfigNet> = runCatching<AdConfigNet> {
            Gson().fromJson(
                str2,
                AdConfigNet::class.java
            )
        }
        val adConfigNet: AdConfigNet? =
            if (runCatching.isSuccess) runCatching.getOrThrow() else null
        return adConfigNet?.adSlotId ?: ""
    }

    /**
     * Gson fills these fields by matching JSON keys to the property names.
     */
    class AdConfigNet : Serializable {
        var adSlotId: String? = null

        var adFormatType = 0

        var adFormatName: String? = null

        var adSlot: String? = null

        /**
         * Only the value 1 enables the ad type; the default 0 turns it off.
         */
        var adSwitch = 0

        var adSlotClick = 0

        var effectDays = 0

        var timeInterval = 0

        var nowTime: String? = null

        var remark: String? = null
    }
}
