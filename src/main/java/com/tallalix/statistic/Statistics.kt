/*
 * Reports device identity and app-open events to Firebase Analytics. The identifiers come from
 * different places depending on isDesk. When it is true they are read from SharedPreferences
 * through SharedPref. Otherwise they are queried from a shared ContentProvider. init logs the
 * start and pushes user properties once. eventStatistic pushes them again on desk builds before
 * logging an "openApp" event. run hands the remaining work to StatisticsIntentService.
 */
package com.tallalix.statistic

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.util.Log

import com.tallalix.statistic.info.StatisticInfo
import com.tallalix.statistic.log.Logs
import com.tallalix.statistic.provider.ShareContentProvider
import com.tallalix.statistic.service.SharedPref
import com.tallalix.statistic.service.StatisticsIntentService
import com.tallalix.statistic.utils.isDesk
import com.tallalix.statistic.utils.ReportUtils
import com.google.firebase.analytics.FirebaseAnalytics

object Statistics {
    var TEST = false
    /**
     * 初始化
     */
    fun init(context: Context, test:Boolean = false){
        // Logs is set up only in test mode, so later printlnLog calls depend on how Logs behaves
        // when it was never initialized.
        if (test){
            Logs.init(context)
        }
        printlnLog("sdk init")
        setUserProperty(context)
    }

    /**
     * SetDimensions
     */
    private fun setUserProperty(context: Context) {
        val map = StatisticInfo(context, StatisticInfo.property).dataMap
        // An empty StatisticInfo map sets no Firebase user properties at all, rather than setting
        // them to null.
        if (map.size > 0){
            setProperty(context, map)
        }else{
            Log.e("StatisticsIntentService","ccc datamap is empty")
            printlnLog("setUserProperty map size 0")
        }
    }

    /**
     * 统计事件
     */
    fun eventStatistic(context: Context) {
        printlnLog("eventStatistic")
        // On desk builds the user properties are refreshed on every event, so values that change
        // after init still reach Firebase.
        if (isDesk(context)) {
            setUserProperty(context)
        }
        event(context, "openApp")
    }

    fun getFid(context:Context): String {
        return if (isDesk(context)){
            //SharedPreferences存储fid
            var sp_fid by SharedPref(
                context,
                ShareContentProvider.FID,
                "",
            )
            sp_fid
        } else{
            // Non-desk builds ask the provider for the "fid" column. Any failure comes back as ""
            // rather than an exception.
            getContentProviderValue(context,"fid")
        }
    }

    fun getUdid(context:Context): String {
        return if (isDesk(context)){
            //SharedPreferences存储udid
            var sp_udid by SharedPref(
                context,
                ShareContentProvider.UDID,
                "",
            )
            sp_udid
        } else{
            getContentProviderValue(context,"udid")
        }
    }

    fun getActiveTime(context:Context): String {
        return if (isDesk(context)){
            //SharedPreferences存储时间戳
            var sp_activeTime by SharedPref(
                context,
                ShareContentProvider.ACTIVE_TIME,
                "",
            )
            sp_activeTime
        } else{
            getContentProviderValue(context,"activeTime")
        }
    }

    private fun setProperty(context: Context, map: MutableMap<String, String>) {
        try {
            // Keys missing from the map are passed as null. All nine properties are attempted in
            // this fixed order, and any exception skips the rest and is only logged.
            FirebaseAnalytics.getInstance(context).apply {
                setUserProperty("imei",map["imei"])
                setUserProperty("sn",map["sn"])
                setUserProperty("fid",map["fid"])
                setUserProperty("rofchno",map["rofchno"])
                setUserProperty("rofcusno",map["rofcusno"])
                setUserProperty("rofcusbr",map["rofcusbr"])
                setUserProperty("utc_code",map["utc_code"])
                setUserProperty("sdk_int",map["sdk_int"])
                setUserProperty("aid",map["aid"])
                Log.d("Statistics","ccc setproperty finish")
                printlnLog("setUserProperty aid:${map["aid"]}, rofchno:${map["rofchno"]}, rofcusno:${map["rofcusno"]},rofcusbr:${map["rofcusbr"]},fid:${map["fid"]},")
            }
        } catch (e:Exception) {
            Log.e("Statistics",e.message.toString())
        }
    }

    private fun event(context: Context, eventName: String) {
        try {
            // The event map is rebuilt from StatisticInfo on each call, so first-launch flags
            // reflect the state at the time of the event.
            val map = StatisticInfo(context, StatisticInfo.event).dataMap
            FirebaseAnalytics.getInstance(context).apply {
                // The type is always "activate" whatever eventName is passed. Missing map keys
                // become null Bundle entries.
                val params = Bundle().apply {
                    putString("type", "activate")
                    putString("timestamp", Logs.getFormatTime())
                    putString("imsi", map["imsi"])
                    putString("isImsifirst", map["isImsifirst"])
                    putString("isfirst", map["isfirst"])
                }
                logEvent(eventName, params)
                Log.d("Statistics", "ccc event success")
                printlnLog("eventStatistic:$eventName")
            }
        } catch (e: Exception) {
            Log.e("Statistics", e.message.toString())
        }
    }

    /**
     * Returns the named column of the provider's first row only. It returns "" when the cursor is
     * null, the result is empty, the column is absent or the query throws, because every exception
     * is swallowed. The finally block closes the cursor on every path.
     */
    private fun getContentProviderValue(context: Context, key: String): String {
        val uri =  Uri.parse("content://com.ddu.provider.shareProvider/info");
        val contentResolver: ContentResolver = context.contentResolver
        // 查询ContentProvider中指定uri对应的数据表中的所有数据
        var cursor: Cursor? = null
        var value = ""
        try {
            cursor = contentResolver.query(uri, null, null, null, null)
            if (cursor != null &&  cursor.moveToNext()){
                value = cursor.getString(cursor.getColumnIndexOrThrow(key))
            }
        }catch (e:Exception){
        }finally {
            cursor?.close()
        }
        return value
    }

    private fun printlnLog(log: String){
        Logs.i(log)
    }

    /**
     *  获取host
     */
    fun getHost(context: Context,callback:(String) -> Unit){
        // The callback is invoked with whatever result ReportUtils delivers, on the thread
        // ReportUtils chooses.
        ReportUtils().getCommonUrl(context) { result ->
            callback.invoke(result)
        }
    }

    fun run(context: Context){
        try {
            // An exception from startService, for example when starting a service is not allowed
            // in the app's current state, is logged and not rethrown.
            context.startService(Intent(context, StatisticsIntentService::class.java))
        }catch (e:Exception){
            Log.e("Statistics", "run error:" + e.message)
        }
    }

}
