/*
 * Serializable payload carrying the list of string entries held in whiteList.
 */
package com.obtezo.security.service.pushsystem.bean

import java.io.Serializable

data class BlackListData(
    val whiteList: List<String>
) : Serializable
