/*
 * Holds the list of UpdateAppInfoBto entries, which may be null.
 */
package com.obtezo.security.lite.updateapp

import com.google.gson.annotations.Expose

import java.io.Serializable

data class RealData(
        @Expose var appLst: List<UpdateAppInfoBto>? = null
) : Serializable
