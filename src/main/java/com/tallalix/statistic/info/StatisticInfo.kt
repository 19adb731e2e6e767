/*
 * Builds one snapshot of device and install attributes for an analytics record, filling its fields
 * and the string map dataMap entirely inside the constructor. The constructor chooses where the
 * Android ID and the first-run markers are read from and written to by checking whether this app
 * is the current home launcher: if it is, StaticUploadObjectUtil's setting helpers are used,
 * otherwise SharedPref-backed properties. The type argument, compared with the companion's
 * Property, Event and Report strings, decides which extra values are gathered and which keys reach
 * dataMap. getCode is a separate suspend call that fetches a country code over the network and
 * reads or writes none of the instance's fields.
 */
package com.tallalix.statistic.info

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.util.Log
import com.tallalix.statistic.Statistics
import com.tallalix.statistic.log.Logs
import com.tallalix.statistic.network.RetrofitClient
import com.tallalix.statistic.provider.ShareContentProvider
import com.tallalix.statistic.service.SharedPref
import com.tallalix.sc.common.utils.CommonDeviceInfo
import com.tallalix.statistic.utils.isDesk
import java.io.File
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * type is compared by value with the companion constants; a string matching none of them is
 * handled like Property, gathering no first-run flags, memory or timestamp.
 */
class StatisticInfo(private val context: Context, private val type: String) :
    Serializable {

    private val scope: CoroutineScope = MainScope()
    /**
     * Each read and write goes through the SharedPref delegate under this key, with "" as the
     * default, so the Android ID is cached across instances when the app is not the launcher.
     */
    private var spAid: String by SharedPref(context, "sp_s_aid", "")
    /**
     * Marker only: once it is non-empty, every later Event or Report instance built outside the
     * launcher reports isfirst as "0".
     */
    private var spFirst: String by SharedPref(context, "sp_s_first", "")
    private var spImsiFirst: String by SharedPref(context, "sp_s_imsi_first", "")
    private var spCode: String by SharedPref(context, "sp_s_code", "")

    var gaid: String? = null
    var aid: String? = null
    var rofchno: String? = null
    var rofcusbr: String? = null
    var rofcusno: String? = null
    var ver: String? = null
    var utc_code: String? = null
    var brand: String? = null
    var product_model: String? = null
    var sdk_int: String? = null
    var locale: String? = null
    var c_code: String? = null
    var manufacturer: String? = null
    var luncher: String? = null
    var ram: String? = null
    var rom: String? = null
    var timestamp: String? = null
    var isfirst: String? = null
    var isImsifirst: String? = null
    var imsi: String = ""
    var systemVersion: String? = null
    var hardware: String? = null

    /**
     * Populated only at the end of init; a nullable field that is still null gets no key here.
     */
    var dataMap: MutableMap<String, String> = mutableMapOf()

    /**
     * The possible values of the type constructor argument.
     */
    companion object {
        val property = "Property"
        val event = "Event"
        val report = "Report"
    }

    var imei: String = ""
    var sn: String = ""
    var fid: String = ""

    /**
     * The whole body sits in one try that catches Throwable, so a failure partway leaves later
     * fields at their defaults and dataMap empty or partly filled rather than failing
     * construction.
     */
    init {
        try {
            Log.d("StatisticInfo", "ccc  home pkg:" + StaticUploadObjectUtil.getHomeLauncher(context))
            if (StaticUploadObjectUtil.getHomeLauncher(context) != context.packageName) {
                Log.e("StatisticInfo", "ccc  other")
                //other
                aid = spAid
                // An empty cached value falls back to getAndroidId, and the result is stored so
                // later instances skip the lookup; a failure only logs and leaves aid empty.
                if (aid.isNullOrEmpty()) {
                    runCatching {
                        StaticUploadObjectUtil.getAndroidId(context)
                    }.onSuccess {
                        aid = it
                        spAid = it
                    }.onFailure {
                        Log.e("StatisticInfo", "aid 1:" + it.message)
                    }
                }
            } else {
                // When this app is the launcher, the ID is kept through the setting helpers
                // instead of SharedPref, and a freshly fetched ID is written back there.
                aid = StaticUploadObjectUtil.getAndoidIdFromSetting(context)
                if (aid.isNullOrEmpty()) {
                    runCatching {
                        StaticUploadObjectUtil.getAndroidId(context)
                    }.onSuccess {
                        aid = it
                        StaticUploadObjectUtil.putAndoidIdToSetting(context, it)
                    }.onFailure {
                        Log.e("StatisticInfo", "aid fail:" + it.message)
                    }
                }
            }
            if (type == event || type == report) {
                if (StaticUploadObjectUtil.getHomeLauncher(context) == context.packageName) {
                    isfirst = StaticUploadObjectUtil.getIsFirstFromSetting(context)
                    Log.d("StatisticInfo", "ccc first home" + ":" + isfirst)
                    // "1" is reported only by the first instance that finds no marker, and that
                    // instance writes the marker, so every later one reports "0".
                    if (isfirst.isNullOrEmpty()) {
                        isfirst = "1"
                        StaticUploadObjectUtil.putIsFirstToSetting(context, "1")
                    } else {
                        isfirst = "0"
                    }
                } else {
                    Log.d("StatisticInfo", "ccc first other")
                    if (spFirst.isNullOrEmpty()) {
                        isfirst = "1"
                        spFirst = "1"
                    } else {
                        isfirst = "0"
                    }
                }
                imsi = CommonDeviceInfo.getImsi(context, true)
                Log.d("StatisticInfo", "ccc imsi" + ":" + imsi)
                if (StaticUploadObjectUtil.getHomeLauncher(context) == context.packageName) {
                    isImsifirst = StaticUploadObjectUtil.getIsImsiFirstFromSetting(context)
                    Log.d("StatisticInfo", "ccc isImsifirst" + ":" + isImsifirst)

                    // The marker is written only when an IMSI was read; e.g. two instances with
                    // imsi "" both report "0", and the next one with a non-empty IMSI still
                    // reports "1".
                    if (isImsifirst.isNullOrEmpty()) {
                        if (imsi.isNotEmpty()) {
                            isImsifirst = "1"
                            StaticUploadObjectUtil.putIsImsiFirstToSetting(context, "1")
                        } else {
                            isImsifirst = "0"
                        }
                    } else {
                        isImsifirst = "0"
                    }

                } else {
                    Log.d("StatisticInfo", "ccc first other")
                    if (spImsiFirst.isNullOrEmpty()) {
                        if (imsi.isNotEmpty()) {
                            isImsifirst = "1"
                            spImsiFirst = "1"
                        } else {
                            isImsifirst = "0"
                        }
                    } else {
                        isImsifirst = "0"
                    }
                }
            }
            rofchno = StaticUploadObjectUtil.getRofchno()
            rofcusno = StaticUploadObjectUtil.getRofcusno()
            rofcusbr = StaticUploadObjectUtil.getRofcusbr()
            ver = StaticUploadObjectUtil.getVer()
            utc_code = StaticUploadObjectUtil.getProperties("ro.build.date.utc", "0")
            product_model = Build.MODEL
            sdk_int = Build.VERSION.SDK_INT.toString()
            locale = StaticUploadObjectUtil.getLanguage(context)
            luncher = StaticUploadObjectUtil.getHomeLauncher(context)
            brand = Build.BRAND
            manufacturer = Build.MANUFACTURER
            hardware = Build.HARDWARE
            systemVersion = Build.VERSION.RELEASE

            // fid handler
            imei = CommonDeviceInfo.getImei(context, true)
            sn = CommonDeviceInfo.getDeviceSN(context, true)

            // The stored fid and UDID values end up equal to the current fid and imei; a write
            // happens only when the stored value is empty or differs.
            if (isDesk(context)) {
                fid = CommonDeviceInfo.getFid(context, imei, sn, rofchno, rofcusbr)
                var sp_fid: String by SharedPref(context, ShareContentProvider.FID, "")
                if (sp_fid.isNullOrEmpty()) {
                    sp_fid = fid
                } else if (sp_fid != fid) {
                    sp_fid = fid
                }

                var sp_imei: String by SharedPref(context, ShareContentProvider.UDID, "")
                if (sp_imei.isEmpty()) {
                    sp_imei = imei
                } else if (sp_imei != imei) {
                    sp_imei = imei
                }
            }
            // Report-only values: ram is total memory in bytes and rom is the total size in bytes
            // of the filesystem holding the app's data directory.
            if (type == report) {
                val mi = ActivityManager.MemoryInfo()
                val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                am.getMemoryInfo(mi)
                ram = mi.totalMem.toString()
                rom = File("/data/data/" + context.packageName).totalSpace.toString()

                // Outside desk devices fid was left "" above, so reports take it from
                // Statistics.getFid instead.
                if (!isDesk(context)) {
                    fid = Statistics.getFid(context)
                }


                timestamp = Logs.getFormatTime()
            }
            println("imei:" + imei + "," + "sn:" + sn + "," + "fid:" + fid)


            gaid?.let { dataMap["gaid"] = it }
            // Report records leave out the channel fields and imei; Property and Event records
            // include them.
            if (type != report) {
                rofchno?.let { dataMap["rofchno"] = it }
                rofcusno?.let { dataMap["rofcusno"] = it }
                rofcusbr?.let { dataMap["rofcusbr"] = it }
                dataMap["imei"] = imei
            }

            // Nullable fields are added only when set, while imsi, sn and fid are always added,
            // possibly as ""; rom and ram appear only for Report.
            ver?.let { dataMap["ver"] = it }
            utc_code?.let { dataMap["utc_code"] = it }
            sdk_int?.let { dataMap["sdk_int"] = it }
            aid?.let { dataMap["aid"] = it }
            isfirst?.let { dataMap["isfirst"] = it }
            dataMap["imsi"] = imsi
            isImsifirst?.let { dataMap["isImsifirst"] = it }
            dataMap["sn"] = sn
            dataMap["fid"] = fid
            rom?.let { dataMap["rom"] = it }
            ram?.let { dataMap["ram"] = it }
            hardware?.let { dataMap["hardware"] = it }
            systemVersion?.let { dataMap["systemVersion"] = it }

            Log.d("StatisticInfo", "type:" + type + ",ccc datamap:" + dataMap)
        } catch (e: Throwable) {
            Log.e("StatisticInfo", "ccc " + e.message)
        }

    }


    /**
     * Returns response.data when the response code is 0 and null for any other code; if the call
     * throws, the initial "" is returned, so callers can tell a rejected reply (null) from a
     * failed call ("").
     */
    suspend fun getCode(): String? {
        var code: String? = ""


        try {
            val response = RetrofitClient.apiService().getCountryCode()
            code = if (response.code == 0) {
                response.data
            } else
                null
        } catch (e: Throwable) {
            Log.e("StatisticInfo", "ccc get c_code:$e")
        }
        return code
    }


    /**
     * Shows only a subset of the fields; unset ones print as null.
     */
    override fun toString(): String {
        return "StatisticInfoPro{" +
                "gaid='" + gaid + '\'' +
                ", aid='" + aid + '\'' +
                ", rofchno='" + rofchno + '\'' +
                ", rofcusbr='" + rofcusbr + '\'' +
                ", rofcusno='" + rofcusno + '\'' +
                ", sdk_int=" + sdk_int +
                ", ver='" + ver + '\'' +
                ", utc_code='" + utc_code + '\'' +
                ", brand='" + brand + '\'' +
                ", product_model='" + product_model + '\'' +
                ", locale='" + locale + '\'' +
                ", c_code='" + c_code + '\'' +
                ", manufacturer='" + manufacturer + '\'' +
                ", luncher='" + luncher + '\'' +
                ", isfirst='" + isfirst + '\'' +
                '}'
    }

}
