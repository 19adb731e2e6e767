package com.tallalix.sc.common.utils

import com.blankj.utilcode.util.b0_2
import kotlin.math.abs

class CommonTimeUtils {
    companion object {
        @JvmStatic
        fun isAllowGetPrivacyUpdateTime(): Boolean {
            val time = CommonSharedP.get(
                b0_2.a(),
                "config_privacy_allow_time",
                System.currentTimeMillis()
            )
            // Because of abs, a stored time that lies in the future also counts. The threshold is
            // 24 h = 86,400,000 ms.
            return abs(time - System.currentTimeMillis()) >= 24 * 60 * 60 * 1000L
        }
    }
}
