/*
 * Terminal details sent in GetAppsUpdateReq; apiLevel defaults to 0 and every string field to
 * null.
 */
package com.obtezo.security.lite.updateapp

import com.google.gson.annotations.Expose

import java.io.Serializable

data class Terminal(
        @Expose var apiLevel: Int = 0,
        @Expose var language: String? = null,
        @Expose var customerId: String? = null,
        @Expose var channelId: String? = null,
        @Expose var projectId: String? = null) : Serializable
