package com.tallalix.statistic.service

import android.app.IntentService
import android.content.Intent
import com.tallalix.statistic.Statistics
import com.tallalix.statistic.utils.ReportUtils
import com.tallalix.statistic.utils.isDesk

/** Runs one statistics pass: the open event, the daily report and, on the desk, the active time. */
@Suppress("DEPRECATION")
class StatisticsIntentService : IntentService("StatisticsIntentService") {
    @Deprecated("IntentService")
    override fun onHandleIntent(intent: Intent?) {
        Statistics.eventStatistic(this)
        ReportUtils().report(this)
        if (isDesk(this) && Statistics.getActiveTime(this).isEmpty()) {
            ActiveService.getActiveTime(this)
        }
    }
}
