/*
 * Pairs an integer code with a single string data payload.
 */
package com.tallalix.statistic.model

import androidx.annotation.Keep

@Keep
data class Results(
    val code: Int,
    val data: String
)
