/*
 * Writes to android.util.Log with a "[ (File:line)#method ]" prefix that names the caller, and
 * only when logging is on. Logging is on if the app is debuggable or if the tag securityTAG is
 * loggable at DEBUG. json pretty-prints objects and arrays, frames them with marker lines, and
 * splits long output into 3200-character pieces.
 */
package com.tallalix.sc.common.utils.log

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.util.Log

import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object CommonLog {
    private const val JSON_INDENT = 4
    private val LINE_SEPARATOR = System.getProperty("line.separator")
    /**
     * Becomes true only on the property path and then stays true. The debuggable path leaves it
     * false, so the package lookup repeats on every call.
     */
    private var showLog = false

    const val TAG = "securityTAG"

    const val TAG_AD = "tallalix_ad"
    const val TAG_STATISTICS = "security_statistics"
    const val TAG_PREFER = "security_prefer"
    const val TAG_UMENG = "security_umeng"
    const val TAG_UNINSTALL = "security_uninstall"
    const val TAG_SILENTACTION = "security_silentaction"
    const val TAG_INSTALL = "security_install"

    const val TAG_AIWAKEUP = "security_aiwakeup"

    const val TAG_NETCONFIG = "security_netconfig"

    const val TAG_PUSH_SYSTEM = "security_pushsystem"

    @JvmStatic
    fun d(tag: String, content: String) {
        printLog("d", tag, content)
    }

    @JvmStatic
    fun e(tag: String, content: String) {
        printLog("e", tag, content)
    }

    private fun getLogSwitch(): Boolean {
        if (showLog) {
            return true
        }
        var appDebugFlag = false
        val packageName = Utils.getApp().packageName
        if (!StringUtils.isSpace(packageName)) {
            try {
                val packageInfo = Utils.getApp().packageManager.getApplicationInfo(
                    packageName,
                    0
                )
                // The infix and binds tighter than !=, so this tests only the debuggable bit.
                appDebugFlag = packageInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        }
        if (!appDebugFlag) {
            // True when the log.tag.securityTAG system property is set to DEBUG or a more verbose
            // level.
            showLog = Log.isLoggable(TAG, Log.DEBUG)
            return showLog
        }
        return true
    }

    @JvmStatic
    fun i(tag: String, content: String) {
        printLog("i", tag, content)
    }

    @JvmStatic
    fun json(tag: String, content: String) {
        printLog("json", tag, content)
    }

    private fun printLine(tag: String, isTop: Boolean) {
        if (isTop) {
            Log.d(
                tag,
                "---------------------------------------sc top--------------------------------------------------------------------------"
            )
        } else {
            Log.d(
                tag,
                "---------------------------------------sc end---------------------------------------------------------------------------"
            )
        }
    }

    private fun printLog(type: String, tag: String, content: String) {
        if (!getLogSwitch()) {
            return
        }
        // Frame 4 is the caller of the public logging method
        val stackTrace = Thread.currentThread().stackTrace[4]
        // Adding any call layer between a public method and printLog moves the caller to another
        // frame and reports the wrong location.
        val filename = stackTrace.fileName
        val methodName = stackTrace.methodName
        val lineNumber = stackTrace.lineNumber
        val str = "[ ($filename:$lineNumber)#$methodName ]"
        val msg = "$str $content"
        // Unknown type strings are dropped without output.
        when (type) {
            "e" -> Log.e(tag, msg)
            "d" -> Log.d(tag, msg)
            "i" -> Log.i(tag, msg)
            "w" -> Log.w(tag, msg)
            "v" -> Log.v(tag, msg)
            "a" -> Log.wtf(tag, msg)
            "json" -> json(tag, str, content)
            else -> {}
        }
    }

    @JvmStatic
    fun v(tag: String, content: String) {
        printLog("v", tag, content)
    }

    @JvmStatic
    fun w(tag: String, content: String) {
        printLog("w", tag, content)
    }

    /**
     * Checks only the given tag and ignores showLog and the debuggable flag.
     */
    fun getAdsToolsSwitch(tag: String): Boolean {
        return Log.isLoggable(tag, Log.DEBUG)
    }

    /**
     * Content that starts with neither { nor [ prints the prefix with an empty body. Invalid JSON
     * returns before any line is printed, including the marker lines.
     */
    private fun json(tag: String, str: String, json: String) {
        if (json.isEmpty()) {
            Log.d(tag, "Empty or Null json content")
            return
        }
        var message = ""
        try {
            if (json.startsWith("{")) {
                val jsonObject = JSONObject(json)
                message = jsonObject.toString(JSON_INDENT)
            } else if (json.startsWith("[")) {
                val jsonArray = JSONArray(json)
                message = jsonArray.toString(JSON_INDENT)
            }
        } catch (e: JSONException) {
            return
        }
        printLine(tag, true)
        // The caller prefix goes on its own line above the formatted JSON.
        message = str + LINE_SEPARATOR + message
        // Split long messages into chunks the log buffer can hold
        if (message.length > 3200) {
            Log.d(tag, "message.length = ${message.length}")
            val partWidth = 3200
            // For a length of 7000, chunkCount is 2, and the passes log [0,3200), [3200,6400) and
            // then substring(6400). For exactly 6400, the last pass logs an empty string.
            val chunkCount = message.length / partWidth
            for (i in 0..chunkCount) {
                val max = partWidth * (i + 1)
                if (max >= message.length) {
                    Log.d(tag, message.substring(partWidth * i))
                } else {
                    Log.d(tag, message.substring(partWidth * i, max))
                }
            }
        } else {
            Log.d(tag, message)
        }
        printLine(tag, false)
    }
}
