/*
 * Collects build and channel details for statistics once, at construction. Each value is fetched
 * first, and only the non-null ones are copied into dataMap. Callers read the fields or dataMap
 * afterwards.
 */
package com.tallalix.statistic.info

import android.content.Context
import android.os.Build
import android.util.Log

import com.tallalix.statistic.Statistics

import kotlinx.coroutines.MainScope

class BaseInfo(private val context: Context) : java.io.Serializable{
    private val scope = MainScope()
    var imei = "";
    var channel: String? = null
    var custorm: String? = null
    var model: String? = null
    var rofcusbr: String? = null
    var securityVersionName: String? = null
    var securityVersionCode: String? = null
    var dataMap: MutableMap<String, String> = mutableMapOf();


    //获取基本数据
    init {
        // All getters run before the first put, so a throw in any of them leaves dataMap empty and
        // the later fields at their defaults.
        try {
            channel = StaticUploadObjectUtil.getRofchno()
            custorm = StaticUploadObjectUtil.getRofcusno()
            model = Build.MODEL
            rofcusbr = StaticUploadObjectUtil.getRofcusbr()
            securityVersionName = StaticUploadObjectUtil.getVersion(context)
            securityVersionCode = StaticUploadObjectUtil.getVersionCode(context).toString()
            // The "imei" field and map key hold the value from Statistics.getUdid, which comes
            // from SharedPreferences or the provider depending on isDesk.
            imei = Statistics.getUdid(context)
            // Null values are left out of the map, but imei is always put, even as "".
            channel?.let { dataMap["channel"] = it }
            custorm?.let { dataMap["custorm"] = it }
            model?.let { dataMap["model"] = it }
            securityVersionName?.let { dataMap["securityVersionName"] = it }
            securityVersionCode?.let { dataMap["securityVersionCode"] = it }
            dataMap["imei"] = imei
            rofcusbr?.let { dataMap["rofcusbr"] = it }
            Log.d("BaseInfo","onSuccess   datamap:${dataMap}")
        } catch (e: Throwable) {
            Log.e("BaseInfo","onFailure ${e.message}")
        }

    }

}
