/*
 * Mutable request payload: three strings plus a list of strings.
 */
package com.tallalix.statistic.model

import androidx.annotation.Keep

@Keep
data class SendRequestData(
    var base: String,
    var source: String,
    var extra: String,
    var active: List<String>
)
