/*
 * A worker that does nothing and reports success immediately, so every scheduled run completes at
 * once.
 */
package com.obtezo.security.lite.workmanager

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

class ResidentNoticeWorker(val context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    override fun doWork(): Result {
        return Result.Success()
    }
}
