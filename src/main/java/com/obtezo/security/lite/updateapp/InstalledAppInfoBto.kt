/*
 * One entry of the request's app list; ver defaults to 0, other fields to null.
 */
package com.obtezo.security.lite.updateapp

import com.google.gson.annotations.Expose

import java.io.Serializable

data class InstalledAppInfoBto(
        @Expose var pName: String? = null,
        @Expose var ver: Long = 0L,
        @Expose var versionName: String? = null,
        @Expose var sha256: String? = null) : Serializable
