/*
 * Request body pairing installed apps with terminal details; both fields may be null.
 */
package com.obtezo.security.lite.updateapp

import com.google.gson.annotations.Expose

import java.io.Serializable

data class GetAppsUpdateReq(
        @Expose var appLst: List<InstalledAppInfoBto>? = null,
        @Expose var tInfo: Terminal? = null) : Serializable
