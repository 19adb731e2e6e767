/*
 * Outer response wrapper whose data field must hold a RealData.
 */
package com.obtezo.security.lite.updateapp

import com.google.gson.annotations.Expose

import java.io.Serializable

data class ResponseData(
        @Expose var data: RealData
) : Serializable
