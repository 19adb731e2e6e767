/*
 * Captures device and app facts once at construction: manufacturer, model, identifiers, network
 * type, OS and app versions, and CPU details. The request and report beans embed it as t_info, so
 * each new bean takes a fresh snapshot. Every field is a val set in declaration order, and Gson
 * serializes them under these names. Values come from Build, the shared CommonDeviceInfo and
 * CommonPackage helpers, DeviceUtils, and OaidConstants.
 */
package com.tallalix.apprecommend.bean

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.telephony.TelephonyManager

import androidx.annotation.Keep

import com.tallalix.sc.common.utils.CommonDeviceInfo
import com.tallalix.sc.common.utils.CommonPackage

import oaid.OaidConstants

//DeviceInfo
@Keep
class AppRecommendDeviceInfo(context: Context) {
    val hman: String? = Build.MANUFACTURER
    /**
     * All whitespace is removed, so "Pixel 7 Pro" becomes "Pixel7Pro"; a null model becomes "".
     */
    val htype: String = Build.MODEL?.trim()?.replace("\\s*".toRegex(), "") ?: ""
    val imeiMd5: String? = CommonDeviceInfo.getImei(context, true)
    val androidId: String? = com.blankj.utilcode.util.DeviceUtils.getAndroidID()
    val mac: String? = CommonDeviceInfo.getMacAddress(context, true)
    /**
     * Calling a member function here is valid because it reads only the context, not other fields;
     * the Byte widens to Int unchanged.
     */
    val netType: Int = getNetworkTypeForUpdate(context).toInt()
    /**
     * Read as it stands at construction time; a null value passes through to the JSON.
     */
    val oaid: String? = OaidConstants.text
    val imsi: String? = CommonDeviceInfo.getImsi(context, true)
    val chipId: String? = CommonDeviceInfo.getChipId(true)
    val osver: String? = Build.VERSION.RELEASE
    /**
     * The version code is widened to Long for the payload.
     */
    val apkVer: Long = CommonPackage.getVersionCode(context).toLong()
    val cpu: String? = Build.HARDWARE
    val cpuDigit: String? = CommonDeviceInfo.getCPUABI()

    // 3G-class mobile networks map to 2, other mobile networks to 1, everything else to 3
    fun getNetworkTypeForUpdate(context: Context): Byte {
        var update_network_type: Byte = 3
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null when nothing is connected, which leaves the value at 3.
        val ni: NetworkInfo? = cm.activeNetworkInfo
        if (ni != null) {
            // Traced: Wi-Fi skips both checks and returns 3, HSDPA returns 2, and LTE, which is
            // not listed, returns 1.
            if (ni.type != ConnectivityManager.TYPE_WIFI) {
                if (ni.type == ConnectivityManager.TYPE_MOBILE) {
                    update_network_type = when (ni.subtype) {
                        TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_HSDPA,
                        TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A -> 2
                        else -> 1
                    }
                }
            }
        }
        return update_network_type
    }
}
