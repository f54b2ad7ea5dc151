package io.bidmachine

import android.util.Log
import io.bidmachine.utils.AdError2

/**
 * Records one tracked event of the SDK: its type, when it started and finished, and its error.
 * The ad server that collects them is not part of this program, so the event goes to the log.
 */
internal class BidMachineTrackingObject {

    fun trackEvent(
        eventType: TrackEventType,
        startMs: Long,
        finishMs: Long,
        errorType: String?,
        stageType: String?,
        error: AdError2?,
    ) {
        Log.i(
            "BidMachineEvents",
            "$eventType start=$startMs finish=$finishMs" +
                    (errorType?.let { " errorType=$it" } ?: "") +
                    (stageType?.let { " stage=$it" } ?: "") +
                    (error?.let { " error=$it" } ?: "")
        )
    }
}
