package com.tallalix.sc.common.utils

import com.blankj.utilcode.util.Utils
import kotlin.math.abs

class CommonTimeUtils {
    companion object {
        @JvmStatic
        fun isAllowGetPrivacyUpdateTime(): Boolean {
            val time = CommonSharedP.get(
                Utils.getApp(),
                "config_privacy_allow_time",
                0L
            )
            // Never checked before: allowed. Because of abs, a stored time that lies in the future
            // also counts. The threshold is 24 h = 86,400,000 ms.
            return abs(time - System.currentTimeMillis()) >= 24 * 60 * 60 * 1000L
        }
    }
}
