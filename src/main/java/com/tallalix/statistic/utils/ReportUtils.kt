/*
 * Decides whether a statistics upload is due, finds the upload host, and posts a JSON report built
 * from statistic and device data. report reads saved state to decide; getHost gets a host through
 * getCommonUrl, which reads a secure setting or else fetches and caches a domain through
 * getDomainInfo; send then builds and posts the payload and saves the outcome. The SharedPref keys
 * LAST_REPORT_FLAG, LAST_REPORT_DATE and LAST_FAIL_TIME are the state that report reads and send
 * writes. Network work runs on Dispatchers.IO inside one shared MainScope.
 */
package com.tallalix.statistic.utils

import android.content.Context
import android.provider.Settings
import android.text.TextUtils
import com.tallalix.statistic.info.BaseInfo
import com.tallalix.statistic.info.StatisticInfo
import com.tallalix.statistic.model.SendRequestData
import com.tallalix.statistic.network.RetrofitClient
import com.tallalix.statistic.service.SharedPref
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.text.SimpleDateFormat

class ReportUtils {

    /**
     * Shared by send and getCommonUrl; each launch moves its work onto the IO dispatcher.
     */
    private val scope: CoroutineScope = MainScope()
    private val tag: String = "ReportUtils"
    /**
     * The callback runs on an IO thread. An empty url means no host was found, so nothing is sent
     * and no saved state changes, and the next report call checks again.
     */
    fun getHost(context: Context){
        Logger.log("ccc getHost")
        getCommonUrl(context){ url ->
            if(url.isNotEmpty()){
                Logger.log("getHost send url:$url")
                send(context,url)
            }else{
                Logger.error("ccc getHost error")
            }
        }
    }
    /**
     * When isDesk is true, a flag of 0 means no report has been saved yet, so it sends at once.
     * After a success it sends once per calendar day, and after a failure it waits
     * DESK_REPORT_TIME_LIMIT. Any other flag value sends nothing.
     */
    fun report(context: Context){
        Logger.log("ccc report")
        if (isDesk(context)) {
            var reportFlag by SharedPref(context, LAST_REPORT_FLAG, 0)
            if (reportFlag == 0) {
                getHost(context)
            } else if (LAST_REPORT_SUCCESS == reportFlag) {
                var lastReportDate by SharedPref(context, LAST_REPORT_DATE, "")
                if (!TextUtils.equals(TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd")), lastReportDate)) {
                    getHost(context)
                }
            } else if (LAST_REPORT_FAIL == reportFlag) {
                var lastReportFailTime by SharedPref(context, LAST_FAIL_TIME, 0L)
                // The comparison is strict. After a failure at 10:00:00, a call at 12:59:59 gives
                // 10,799,000 ms and is skipped; at 13:00:01 it gives 10,801,000 ms and sends.
                if (System.currentTimeMillis() - lastReportFailTime > DESK_REPORT_TIME_LIMIT) {
                    getHost(context)
                }
            }
        } else {
            // Only the date matters here. send saves no failure state for this case, so each call
            // on a day with no success tries again.
            var lastReportDate by SharedPref(context, LAST_REPORT_DATE, "")
            if (!TextUtils.equals(TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd")), lastReportDate)) {
                getHost(context)
            }
        }
    }
    /**
     * Any exception while building or posting the report ends up in onFailure, because all of that
     * work is inside runCatching.
     */
    private fun send(context: Context, host: String) {
        Logger.log("ccc send $host")
        scope.launch {
            withContext(Dispatchers.IO){
                val result = runCatching {
                    val statisticInfo = StatisticInfo(context, StatisticInfo.report)

                    val statisticData = statisticInfo.dataMap

                    val commonInfo = BaseInfo(context)

                    val commonData = commonInfo.dataMap


                    //数据格式
                    val sendJsonObject = JSONObject(statisticData)

                    val commonJsonObject = JSONObject(commonData)

                    // Holds exactly one entry, the statistic data as a JSON string, which
                    // unwrapJson later turns into a nested object.
                    val sendDataList: MutableList<String> = java.util.ArrayList()

                    sendDataList.add(sendJsonObject.toString())

                    // Both manager package names and any unknown package keep this default factor;
                    // an unknown package sends its own package name as appName.
                    var factor = "ddu-mobile-manager"
                    var appName: String
                    if (isDesk(context) ) {
                        factor = "ddu-launcher"
                        appName = "com.DDU.launcher"
                    } else {
                        val packageName = context.packageName
                        if (packageName == PACKAGE_NAME_MARKET) {
                            factor = "ddu-market"
                            appName = PACKAGE_NAME_MARKET
                        } else if (packageName == PACKAGE_NAME_BROWSER) {
                            factor = "ddu-browser"
                            appName = PACKAGE_NAME_BROWSER
                        } else if (packageName == PACKAGE_NAME_MANAGER) {
                            appName = PACKAGE_NAME_MANAGER
                        } else if (packageName == PACKAGE_NAME_MANAGER_NEW) {
                            appName = PACKAGE_NAME_MANAGER_NEW
                        } else if (packageName == PACKAGE_NAME_WEATHER) {
                            factor = "ddu-weather"
                            appName = PACKAGE_NAME_WEATHER
                        } else {
                            appName = context.packageName
                        }
                    }

                    val sendObject = SendRequestData(commonJsonObject.toString(), appName, "", sendDataList)


                    val gson = GsonBuilder().disableHtmlEscaping().create()
                    // Unescape the embedded JSON strings so they are sent as nested objects
                    val sendDataStr = gson.toJson(unwrapJson(gson.toJsonTree(sendObject)))

                    Logger.log("ccc sendDataStr$sendDataStr")

                    // Retrofit needs a base URL that ends in "/", so one is added when the host
                    // lacks it.
                    val apiService = if (host.endsWith("/")) {
                        RetrofitClient.apiService(host)
                    } else {
                        RetrofitClient.apiService("$host/")
                    }

                    // The returned response becomes the success value of result.
                    apiService.send(factor, sendDataStr)
                }

                result.onSuccess {
                    Logger.log("ccc send  onSuccess $it")
                    val sendResults = it

                    // An errorCode of 0 counts as success and saves today's date for every app;
                    // the success flag is saved only when isDesk is true. Any other code saves
                    // failure state only when isDesk is true.
                    if (sendResults.errorCode == 0) {
                        val curDate: String = TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd"))

                        var lastReportDate by SharedPref(context, LAST_REPORT_DATE, "")
                        lastReportDate = curDate

                        if (isDesk(context)) {
                            var reportFlag by SharedPref(context, LAST_REPORT_FLAG, 0)
                            reportFlag = LAST_REPORT_SUCCESS
                        }
                    } else {
                        if (isDesk(context)) {
                            var reportFlag by SharedPref(context, LAST_REPORT_FLAG, 0)
                            reportFlag = LAST_REPORT_FAIL

                            var lastReportFailTime by SharedPref(context, LAST_FAIL_TIME, 0L)
                            lastReportFailTime = System.currentTimeMillis()
                        }

                    }
                }
                result.onFailure {
                    Logger.log("ccc send  onFailure $it")
                    if (isDesk(context)) {
                        var reportFlag by SharedPref(context, LAST_REPORT_FLAG, 0)
                        reportFlag = LAST_REPORT_FAIL

                        var lastReportFailTime by SharedPref(context, LAST_FAIL_TIME, 0L)
                        lastReportFailTime = System.currentTimeMillis()
                    }
                }
            }
        }
    }

    /**
     * The callback is invoked on an IO thread. Exceptions from reading the setting, fetching the
     * domain, writing the setting or from the callback itself are caught, and the callback is then
     * invoked with an empty string.
     */
    fun getCommonUrl(context: Context, callback: (String) -> Unit) {
        scope.launch(Dispatchers.IO){
            val result = runCatching {
                val url = Settings.Secure.getString(context.contentResolver, HOST_KEY)
                if(url == null || url.isEmpty()){
                    val domainInfo = getDomainInfo(context)

                    Logger.log("getHost url:$domainInfo")


                    if(domainInfo.isNotEmpty()){
                        // Caching the domain in the secure setting lets later calls skip the
                        // network fetch.
                        Settings.Secure.putString(context.contentResolver, HOST_KEY, domainInfo)
                        callback(domainInfo)
                    }else{
                        Logger.error("ccc getCommonUrl host is empty")
                        callback("")
                    }
                }else{
                    callback(url)
                }
            }

            result.onFailure {
                Logger.error("ccc getCommonUrl error:$it")
                callback("")
            }


        }
    }

    /**
     * Runs a blocking execute(), so it must be called off the main thread. It returns the domain
     * only when there is a body, its code is 200, data is non-null and domain is non-empty;
     * otherwise, and after any exception, it returns "".
     */
    fun getDomainInfo(context: Context): String {
        Logger.log("getDomainInfo")
        try {
            val call = RetrofitClient.sm2ApiService().getDomainInfo().execute()
            val body = call.body()

            if (body != null) {
                if (body.code == 200 && body.data != null) {
                    if (!TextUtils.isEmpty(body.data!!.domain)) {
                        return body.data!!.domain!!
                    }
                }
            }

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return ""

    }

    /**
     * Copies arrays and objects recursively, and parses any string whose trimmed text starts with
     * "{" into a JSON tree. For example, "{\"a\":1}" becomes {"a":1}, while strings starting with
     * "[" stay strings. A string that fails to parse throws, and send then takes its failure path.
     */
    private fun unwrapJson(element: JsonElement): JsonElement = when {
        element.isJsonArray -> JsonArray().also { arr -> element.asJsonArray.forEach { arr.add(unwrapJson(it)) } }
        element.isJsonObject -> JsonObject().also { obj -> element.asJsonObject.entrySet().forEach { obj.add(it.key, unwrapJson(it.value)) } }
        element.isJsonPrimitive && element.asJsonPrimitive.isString && element.asString.trim().startsWith("{") -> JsonParser().parse(element.asString)
        else -> element
    }

    companion object{
        /**
         * Name of the Settings.Secure entry that holds the cached host.
         */
        const val HOST_KEY: String = "host_key"
        val LAST_REPORT_FLAG: String = "LAST_REPORT_FLAG"
        val LAST_REPORT_DATE: String = "LAST_REPORT_DATE"

        val LAST_FAIL_TIME: String = "LAST_FAIL_TIME"

        /**
         * Saved under LAST_REPORT_FLAG; the default 0 stands for no outcome saved yet.
         */
        val LAST_REPORT_FAIL: Int = 2
        val LAST_REPORT_SUCCESS: Int = 1
        /**
         * 3 × 60 × 60 × 1000 = 10,800,000 ms, which is three hours.
         */
        val DESK_REPORT_TIME_LIMIT:Int = 3 * 60 * 60 * 1000

        /**
         * These are compared with context.packageName in send to choose factor and appName.
         */
        val PACKAGE_NAME_BROWSER = "com.ddu.browser.oversea"
        val PACKAGE_NAME_MARKET = "com.ddu.appstore"
        val PACKAGE_NAME_WEATHER = "com.ddu.android.weather"
        val PACKAGE_NAME_MANAGER = "com.DDU.secureguard"
        val PACKAGE_NAME_MANAGER_NEW = "com.ddu.security"
    }
}
