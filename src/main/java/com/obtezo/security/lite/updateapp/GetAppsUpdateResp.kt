/*
 * Response with head and body strings; neither field may be null.
 */
package com.obtezo.security.lite.updateapp

import com.google.gson.annotations.Expose

import java.io.Serializable

data class GetAppsUpdateResp(
        @Expose var head: String,
        @Expose var body: String) : Serializable
