package logging

import android.util.Log

/** Log lines of the statistics reporter. */
object Logger {
    private const val TAG = "StatisticReport"

    fun log(msg: String) {
        Log.d(TAG, msg)
    }

    fun error(msg: String) {
        Log.e(TAG, msg)
    }
}
