/*
 * Holds a list-request payload: the type, page_index and page_size, plus a device snapshot taken
 * at construction, serialized by Gson under those field names.
 */
package com.tallalix.apprecommend.bean

import android.content.Context

import androidx.annotation.Keep

import com.google.gson.Gson

@Keep
class AppRecommendRequestBean(context: Context, val type: Int, val page_index: Int, val page_size: Int) {
    val t_info: AppRecommendDeviceInfo = AppRecommendDeviceInfo(context)

    fun toJson(): String{
        val gson = Gson()
        return gson.toJson(this)
    }
}
