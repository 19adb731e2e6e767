/*
 * Holds an integer error code and its accompanying message text.
 */
package com.tallalix.statistic.model

import androidx.annotation.Keep

@Keep
data class SendResults(val errorCode: Int, val errorMsg: String)
