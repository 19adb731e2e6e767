/*
 * Wraps a DomainInfoData payload together with an integer code and message.
 */
package com.tallalix.statistic.model

import androidx.annotation.Keep

@Keep
data class DomainInfoResults(
    val code: Int,
    val data: DomainInfoData,
    val msg: String
)
