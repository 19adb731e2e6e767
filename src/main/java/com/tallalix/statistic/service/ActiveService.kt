/*
 * Fetches an active-time string from the API when the service is created and, once a non-empty
 * value arrives, assigns it through a SharedPref delegate under ShareContentProvider.ACTIVE_TIME
 * and stops itself. If the first attempt returns empty, two retry paths run side by side: a
 * main-looper Handler that retries after one minute and then every five, and, on API 24 and up, a
 * default-network callback that retries whenever a network becomes available. Every fetch runs on
 * the IO dispatcher inside one MainScope, which onDestroy cancels before clearing queued handler
 * messages and unregistering the callback.
 */
package com.tallalix.statistic.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.util.Log
import androidx.annotation.RequiresApi
import com.tallalix.statistic.network.RetrofitClient
import com.tallalix.statistic.provider.ShareContentProvider
import com.tallalix.sc.common.utils.CommonDeviceInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ActiveService : Service() {
    /**
     * One minute (60,000 ms) before the first handler retry; each later retry waits defultDelay,
     * five minutes (300,000 ms).
     */
    private val firstDelay = 1000L * 60
    val defultDelay = 1000L * 60 * 5

    /**
     * Runs on the main thread, so results are stored and stopSelf is called there after
     * getActiveTime returns from IO.
     */
    val scope = MainScope()

    var mHandler: Handler? = null

    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    companion object{
        /**
         * If the service is already running, startService does not call onCreate again, so no
         * second fetch chain begins.
         */
        fun getActiveTime(context: Context) {
            val intent = Intent(context, ActiveService::class.java)
            context.startService(intent)
        }
    }

    /**
     * Returning null means the service can only be started, not bound.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        Log.d("ActiveService", "ccc ActiveService run")
        scope.launch {
            val time = withContext(Dispatchers.IO){
                getActiveTime()
            }

            if(time.isNotEmpty()) {
                var at by SharedPref(
                    this@ActiveService,
                    ShareContentProvider.ACTIVE_TIME, ""
                )
                at = time
                stopSelf()
            } else {
                Log.d("ActiveService", "ccc create timer" )
                // Retries periodically until the active time has been fetched
                mHandler = object : Handler(this@ActiveService.mainLooper) {
                    override fun handleMessage(msg: Message) {
                        super.handleMessage(msg)
                        Log.d("ActiveService", "ccc run timer" )
                        scope.launch {
                            val time = withContext(Dispatchers.IO){
                                getActiveTime()
                            }

                            if(time.isNotEmpty()) {
                                var at by SharedPref(
                                    this@ActiveService,
                                    ShareContentProvider.ACTIVE_TIME, ""
                                )
                                at = time
                                stopSelf()
                            } else {
                                // Reschedules only on an empty result; on success stopSelf leads
                                // to onDestroy, which removes any queued message.
                                mHandler?.sendEmptyMessageDelayed(0, defultDelay)
                            }
                        }
                    }
                }
                mHandler?.sendEmptyMessageDelayed(0, firstDelay)
                // registerDefaultNetworkCallback needs API 24; on older devices only the handler
                // timer retries.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    listenNetworkChange()
                }
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.N)
    private fun listenNetworkChange() {
        Log.d("ActiveService", "ccc create network listen")

        val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager

        networkCallback = object : ConnectivityManager.NetworkCallback() {
            // An empty result here schedules nothing; the next network change or handler tick
            // tries again.
            override fun onAvailable(network: Network) {
                scope.launch {
                    Log.d("ActiveService", "ccc network change")
                    val str = withContext(Dispatchers.IO){
                        getActiveTime()
                    }

                    if(str.isNotEmpty()){
                        var at by SharedPref(
                            this@ActiveService,
                            ShareContentProvider.ACTIVE_TIME, ""
                        )
                        at = str
                        stopSelf()
                    }
                }
            }
        }

        // Any registration exception is swallowed, leaving the handler as the only retry path.
        runCatching {
            cm.registerDefaultNetworkCallback(networkCallback!!)
        }
    }

    suspend fun getActiveTime(): String{
        var time = ""
        // An exception from reading the device value or from the request yields an empty string,
        // the same as a nonzero result.code, so callers treat both as a reason to retry.
        runCatching {
            val udid = CommonDeviceInfo.getImei(this, true)
            RetrofitClient.apiService().getActiveTime(udid)
        }.onSuccess { result ->
            Log.i("StatisticInfo", "ccc getActiveTime:$result")
            if (result.code == 0)
                time = result.data
        }.onFailure {
            time = ""
            Log.e("StatisticInfo", "ccc getActiveTime error:$it")
        }
        Log.i("StatisticInfo", "ccc getActiveTime time:$time")
        return time
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("ActiveService", "ccc destory")
        scope.cancel()

        mHandler?.removeMessages(0)

        // Wrapped because unregistering a callback whose registration failed throws; before API 24
        // networkCallback stays null and let skips the call.
        runCatching {
            val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            networkCallback?.let {
                cm.unregisterNetworkCallback(it)
            }
        }
    }
}
