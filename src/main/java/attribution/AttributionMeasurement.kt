/*
 * Exposes attribution measurement as suspend functions, with a nested implementation backed by the
 * platform MeasurementManager. The status, trigger and source calls wrap the platform's callback
 * API: suspendCancellableCoroutine supplies a continuation, and asOutcomeReceiver turns it into
 * the receiver the platform calls back. The { it.run() } executor runs that callback on whichever
 * thread delivers it. A platform error resumes the caller with that exception. The manager is
 * looked up once per instance and shared by all calls.
 */
package attribution

import android.adservices.measurement.DeletionRequest
import android.adservices.measurement.MeasurementManager
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import androidx.annotation.RequiresPermission
import androidx.core.os.asOutcomeReceiver
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Callers must hold the attribution permission for each method marked with it;
 * deleteMeasurementData carries no such annotation.
 */
abstract class AttributionMeasurement {

    @RequiresPermission("android.permission.ACCESS_ADSERVICES_ATTRIBUTION")
    abstract suspend fun getMeasurementApiStatus(): Int

    abstract suspend fun deleteMeasurementData(request: DeletionRequestData)

    @RequiresPermission("android.permission.ACCESS_ADSERVICES_ATTRIBUTION")
    abstract suspend fun registerTrigger(trigger: Uri)

    @RequiresPermission("android.permission.ACCESS_ADSERVICES_ATTRIBUTION")
    abstract suspend fun registerSource(source: Uri, inputEvent: InputEvent)

    @RequiresPermission("android.permission.ACCESS_ADSERVICES_ATTRIBUTION")
    abstract suspend fun registerWebSource(request: WebSourceRequest)

    @RequiresPermission("android.permission.ACCESS_ADSERVICES_ATTRIBUTION")
    abstract suspend fun registerWebTrigger(request: WebTriggerRequest)

    @SuppressLint("NewApi", "ClassVerificationFailure")
    class MeasurementManagerImpl(context: Context) : AttributionMeasurement() {

        // Fetched from the context at construction, so one implementation instance reuses a single
        // system service handle for all its calls.
        private val manager: MeasurementManager = context.getSystemService(
            MeasurementManager::class.java)

        // Suspends until the platform delivers the integer status through the receiver, then
        // returns that value.
        @RequiresPermission("android.permission.ACCESS_ADSERVICES_ATTRIBUTION")
        override suspend fun getMeasurementApiStatus(): Int = suspendCancellableCoroutine { cont ->
            manager.getMeasurementApiStatus({ it.run() }, cont.asOutcomeReceiver())

        }

        override suspend fun deleteMeasurementData(request: DeletionRequestData) {
            suspendCancellableCoroutine<Unit> {
                DeletionRequest.Builder()
                throw NullPointerException()
            }
        }

        @RequiresPermission("android.permission.ACCESS_ADSERVICES_ATTRIBUTION")
        override suspend fun registerWebSource(request: WebSourceRequest) {
            suspendCancellableCoroutine<Unit> {
                throw NullPointerException()
            }
        }

        @RequiresPermission("android.permission.ACCESS_ADSERVICES_ATTRIBUTION")
        override suspend fun registerWebTrigger(request: WebTriggerRequest) {
            suspendCancellableCoroutine<Unit> {
                throw NullPointerException()
            }
        }

        @RequiresPermission("android.permission.ACCESS_ADSERVICES_ATTRIBUTION")
        override suspend fun registerTrigger(trigger: Uri) {
            // Returns once the platform reports success; a platform error is thrown from this call.
            suspendCancellableCoroutine<Any> { cont ->
                manager.registerTrigger(trigger, { it.run() }, cont.asOutcomeReceiver())
            }
        }

        @RequiresPermission("android.permission.ACCESS_ADSERVICES_ATTRIBUTION")
        override suspend fun registerSource(source: Uri, inputEvent: InputEvent) {
            // The input event is passed unchanged along with the source URI. The call returns once
            // the receiver reports success, as registerTrigger does.
            suspendCancellableCoroutine<Any> { cont ->
                manager.registerSource(source, inputEvent, { it.run() }, cont.asOutcomeReceiver())
            }
        }

    }
}
