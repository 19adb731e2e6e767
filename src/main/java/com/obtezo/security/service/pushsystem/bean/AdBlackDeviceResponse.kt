/*
 * Serializable response pairing a status code with its BlackListData payload.
 */
package com.obtezo.security.service.pushsystem.bean

import java.io.Serializable

data class AdBlackDeviceResponse(
    val code: Int,
    val data: BlackListData
) : Serializable
