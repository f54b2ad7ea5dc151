/*
 * Waits the detector's timeout, then reports an engaged click for the given action with the
 * creative's profile and source and the time elapsed since startTime.
 */
package io.bidmachine.rendering.internal.detector.engagedclick

import android.os.SystemClock
import io.bidmachine.rendering.internal.DebugLog
import io.bidmachine.rendering.model.engagedclick.EngagedClickAction
import io.bidmachine.rendering.model.engagedclick.EngagedClickInfo
import kotlinx.coroutines.delay

internal class EndInteractionWindowCoroutine(
    private val detector: EngagedClickDetector2,
    private val action: EngagedClickAction,
    private val startTime: Long,
) {
    suspend fun run() {
        val timeout = detector.timeoutMillis
        delay(timeout)

        detector.reportEngagedClick(
            EngagedClickInfo(
                action,
                detector.creativeInfo.profile,
                detector.creativeInfo.source,
                null,
                null,
                SystemClock.elapsedRealtime() - startTime,
            )
        )
        DebugLog.log("EngagedClick", "endInteractionWindow: ${action.value}", false)
    }
}
