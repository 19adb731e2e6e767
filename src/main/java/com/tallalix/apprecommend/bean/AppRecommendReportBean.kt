/*
 * Holds a report payload: the list of trackDatas, the target apiPath, and a fresh device snapshot,
 * serialized by Gson through toJson.
 */
package com.tallalix.apprecommend.bean

import android.content.Context

import androidx.annotation.Keep

import com.google.gson.Gson

@Keep
class AppRecommendReportBean(context: Context, val trackDatas: List<String>, val apiPath: String) {
    var t_info: AppRecommendDeviceInfo = AppRecommendDeviceInfo(context)

    fun toJson(): String{
        val gson = Gson()
        return gson.toJson(this)
    }
}
