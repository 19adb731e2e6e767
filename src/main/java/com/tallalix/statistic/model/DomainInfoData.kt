/*
 * Holds a country, a domain and a time, all as strings.
 */
package com.tallalix.statistic.model

import androidx.annotation.Keep

@Keep
data class DomainInfoData(
    val country: String,
    val domain: String,
    val nowTime: String
)
