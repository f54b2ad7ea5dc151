/*
 * Turns the Play Age Signals task into a suspending call. The coroutine suspends, and its
 * continuation is passed to AgeSignalsResultCallback (wrapped in GdprMetricReporter) and to
 * AgeSignalsFailureListener, which are attached to the checkAgeSignals task.
 */
package games.my.mrgs.age.gate.internal

import android.content.Context

import com.google.android.play.agesignals.AgeSignalsRequest

import games.my.mrgs.age.gate.MRGSAgeRangeResponse

import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun GoogleAgeGate.requestAgeRangeFromGoogle(context: Context): MRGSAgeRangeResponse {
    return suspendCancellableCoroutine { continuation ->
        try {
            val client = getAgeSignalsManager(context)
            val request = AgeSignalsRequest.builder().build()

            val task = client.checkAgeSignals(request)

            task.addOnSuccessListener(GdprMetricReporter(AgeSignalsResultCallback(continuation)))
                .addOnFailureListener(AgeSignalsFailureListener(continuation))
        } catch (t: Throwable) {
            // A throw while building the client, request or listeners ends the call with that
            // failure. The isActive check skips resuming once the continuation is no longer
            // active.
            if (continuation.isActive) {
                continuation.resumeWith(Result.failure(t))
            }
        }
    }
}
