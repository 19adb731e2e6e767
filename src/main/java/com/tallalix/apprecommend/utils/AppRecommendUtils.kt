/*
 * Talks to the recommendation service. getAppRecommend posts a list request and passes the
 * Gson-parsed reply to the callback. getAppRecommendDetails reports a click, posts a details
 * request, passes the parsed detail to the callback, then reports an exposure using the trackData
 * from that reply. Both requests are asynchronous, and the callback may be null, in which case
 * results are dropped. SP_NAME is the prefs file that the download receiver reads.
 */
package com.tallalix.apprecommend.utils

import android.content.Context
import com.tallalix.apprecommend.bean.AppRecommendCallback
import com.tallalix.apprecommend.bean.AppRecommendDetailRequestBean
import com.tallalix.apprecommend.bean.AppRecommendDetailResponseBean
import com.tallalix.apprecommend.bean.AppRecommendReportBean
import com.tallalix.apprecommend.bean.AppRecommendRequestBean
import com.tallalix.apprecommend.bean.AppRecommendResponseBean
import com.tallalix.sc.common.utils.CommonHttpRequest
import com.tallalix.sc.common.utils.httpManager.HttpURLs
import com.tallalix.sc.common.utils.log.CommonLog
import com.google.gson.Gson
import java.io.IOException
import java.text.DecimalFormat
import java.text.NumberFormat
import kotlin.random.Random
import okhttp3.Call
import okhttp3.Response

object AppRecommendUtils {
    const val TAG = "SG_APP_RECOMMEND"
    /**
     * Maps download id strings to trackData; the receiver reads and removes these entries.
     */
    const val SP_NAME = "app_recommend"

    @JvmStatic
    fun getAppRecommend(
        context: Context,
        pos: Int,
        count: Int,
        callback: AppRecommendCallback<AppRecommendResponseBean>?
    ) {
        // A fresh random id for each call; ids are not checked for repeats.
        val reqId = Random.nextInt()
        val appRecommendRequestBean = AppRecommendRequestBean(context, pos, reqId, count)
        var postRequest = appRecommendRequestBean.toJson()
        CommonLog.d(TAG, "getAppRecommend postStr = $postRequest")
        CommonHttpRequest.sendJsonPostAsync(HttpURLs.APP_RECOMMEND_URL, postRequest,
            object : okhttp3.Callback {
                // Network errors, an empty body and parse exceptions all end in onFailure.
                override fun onFailure(call: Call, e: IOException) {
                    CommonLog.d(TAG, "getAppRecommend fail $e")
                    callback?.onFailure()
                }

                override fun onResponse(call: Call, response: Response) {
                    try {
                        // The body can be read only once, so it is kept in a local value.
                        val body = response.body?.string()
                        if (!body.isNullOrEmpty()) {
                            CommonLog.d(TAG, "getAppRecommend = $body")
                            val appRecommendBean = Gson().fromJson(body, AppRecommendResponseBean::class.java)
                            // This call is inside the try, so an exception thrown by the callback
                            // is also caught and followed by onFailure.
                            callback?.onResponse(appRecommendBean)
                        } else {
                            callback?.onFailure()
                        }
                    } catch (e: Exception) {
                        CommonLog.d(TAG, "getAppRecommend error $e")
                        callback?.onFailure()
                    }
                }
            })
    }

    @JvmStatic
    fun getAppRecommendDetails(
        context: Context,
        trackData: String,
        callback: AppRecommendCallback<AppRecommendDetailResponseBean>?
    ) {
        /**
         * 上报前端的点击
         */
        AppRecommendReportUtil.report(AppRecommendReportBean(context, listOf(trackData), "reportClick200"))


        // The click is reported before the request is sent, whatever the request's outcome.
        val appRecommendRequestBean = AppRecommendDetailRequestBean(context, trackData)
        var postRequest = appRecommendRequestBean.toJson()
        CommonHttpRequest.sendJsonPostAsync(HttpURLs.APP_RECOMMEND_URL_INFO_URL, postRequest,
            object : okhttp3.Callback {
                override fun onFailure(call: Call, e: IOException) {
                    CommonLog.d(TAG, "getAppRecommendDetails fail $e")
                    callback?.onFailure()
                }

                override fun onResponse(call: Call, response: Response) {
                    try {
                        val body = response.body?.string()
                        if (!body.isNullOrEmpty()) {
                            CommonLog.d(TAG, "getAppRecommendDetails = $body")
                            val appRecommendBean = Gson().fromJson(body, AppRecommendDetailResponseBean::class.java)
                            // The callback gets the detail before the exposure report is sent.
                            callback?.onResponse(appRecommendBean)
                            /**
                             * 上报前端的曝光
                             */
                            var temp = appRecommendBean.data?.info?.trackData
                            // If data, info or trackData is missing, !! throws here after the
                            // callback has run, and the catch below only logs it.
                            AppRecommendReportUtil.report(AppRecommendReportBean(context, listOf(temp!!), "reportExposure"))

                        } else {
                            callback?.onFailure()
                        }
                    } catch (e: Exception) {
                        // Unlike getAppRecommend, this catch does not call onFailure, so a parse
                        // error leaves the callback without any call.
                        CommonLog.d(TAG, "getAppRecommendDetails error $e")
                    }
                }
            })
    }



    /**
     * Formats a count for display: 500 gives "500次"; 1000 and above are divided by 10000, so 12345
     * gives "1.2万次" and 1000 gives "0.1万次"; zero and negatives give "--次".
     */
    fun convertToWTimes(num: Long): String {
        // "#.#" keeps at most one decimal and drops a trailing zero, so 20000 gives "2万次".
        val df: NumberFormat = DecimalFormat("#.#")
        return when {
            num in 1..999 -> {
                val number = num.toDouble()
                df.format(number)+"次"
            }
            num >= 1000 -> {
                val number = num / 10000.0
                df.format(number)+"万次"
            }
            else -> {
                "--次"
            }
        }
    }
}
