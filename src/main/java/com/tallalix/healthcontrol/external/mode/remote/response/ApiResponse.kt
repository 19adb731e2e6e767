/*
 * Holds a Gson-parsed server reply with status code, nullable payload and message; only code 0
 * counts as success.
 */
package com.tallalix.healthcontrol.external.mode.remote.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ApiResponse<T>(
    @SerializedName("code") val code: Int = 1,
    @SerializedName("data") val data: T?,
    @SerializedName("msg") val msg: String = ""
) {
    fun isSuccessful() = code == 0
}
