package com.tallalix.apprecommend.utils

import com.tallalix.apprecommend.bean.AppRecommendReportBean
import com.tallalix.sc.common.utils.CommonHttpRequest
import com.tallalix.sc.common.utils.httpManager.HttpURLs
import com.tallalix.sc.common.utils.log.CommonLog
import java.io.IOException
import okhttp3.Call
import okhttp3.Response

/**
 * Sends exposure, click, download and install reports to the recommendation server, each to the
 * path its bean names (reportExposure, reportClick200, reportClick900, reportDownload, reportInstall).
 */
object AppRecommendReportUtil {
    @JvmStatic
    fun report(bean: AppRecommendReportBean) {
        val postRequest = bean.toJson()
        CommonLog.d(AppRecommendUtils.TAG, "report ${bean.apiPath} postStr = $postRequest")
        CommonHttpRequest.sendJsonPostAsync(HttpURLs.APP_RECOMMEND_REPORT_URL + bean.apiPath, postRequest,
            object : okhttp3.Callback {
                override fun onFailure(call: Call, e: IOException) {
                    CommonLog.d(AppRecommendUtils.TAG, "report ${bean.apiPath} fail $e")
                }

                override fun onResponse(call: Call, response: Response) {
                    response.close()
                }
            })
    }
}
