/*
 * Appends timestamped messages to a log file in the app's external files directory, named after
 * the time init ran. init stores the context, creates the file and only then starts one background
 * actor; i queues messages into the actor's unbounded channel, and the actor writes each one to
 * the file on Android 8.0 and later. Messages sent before a successful init are dropped.
 */
package com.tallalix.statistic.log

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import java.io.File
import java.nio.file.Files
import java.nio.file.Paths
import java.nio.file.StandardOpenOption
import java.text.SimpleDateFormat
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.launch

object Logs {

    @SuppressLint("StaticFieldLeak")
    private var mContext: Context? = null
    /**
     * Unbounded, so trySend in i never fails for lack of capacity; null until initChannel runs.
     */
    private var sendChannel: SendChannel<String>? = null
    /**
     * Set only once the log file exists; it gates initChannel, i and any repeat path setup.
     */
    private var isInit = false
    private var fp: String? = null

    @OptIn(DelicateCoroutinesApi::class)
    private fun initChannel() {
        // Relies on initFilePath having set isInit, so init must call that first.
        if (!isInit) return
        // Single consumer that appends every queued message to the log file
        sendChannel = GlobalScope.actor(Dispatchers.Default, capacity = Channel.UNLIMITED) {
            while (true) {
                val msg = receive()
                // Below API 26, messages are still taken off the channel but are discarded.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    writeFile(msg)
                }
            }
        }
        println("ccc initChannel")
    }

    private fun initFilePath() {
        // After one success, later init calls keep the first file path.
        if (isInit || mContext == null) return
        val name = "${getFormatTime()}.log"
        val dir = mContext!!.getExternalFilesDir("")
        fp = "${dir!!.path}/$name"
        try {
            val file = File(fp!!)
            if (!file.exists()) {
                file.createNewFile()
            }
            // Stays false if file creation throws, which leaves logging disabled.
            isInit = true
            println("ccc initFilePath")
        } catch (e: Exception) {
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    internal fun writeFile(msg: String) {
        if (fp == null) return
        val msgStr = "${getFormatTime()}:$msg\n"

        // APPEND without CREATE fails if the file is gone; such errors are swallowed and the
        // message is lost.
        kotlin.runCatching {
            Files.write(
                Paths.get(fp!!),
                msgStr.toByteArray(),
                StandardOpenOption.APPEND
            )
        }
    }

    fun getFormatTime(): String {
        return SimpleDateFormat("yyyy-MM-dd hh:mm:ss").format(System.currentTimeMillis())
    }

    fun i(msg: String) {
        if (!isInit) return
        sendChannel?.also { ch ->
            ch.trySend(msg)
        }
    }

    fun init(context: Context) {
        mContext = context
        initFilePath()
        initChannel()
    }
}
