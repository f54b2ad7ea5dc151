/*
 * Gauges ambient visual change in the view after an initial delay. It takes a base shot, then six
 * more 250 ms apart, each compared with the previous one, while a side job in the given scope
 * stores the diff between the base and a shot 50 ms later as diffThreshold. The largest diff is
 * kept in diffRatio, unless one reaches 0.9 and this phase claims started, resets state and
 * launches a new capture.
 */
package io.bidmachine.rendering.internal.detector.engagedclick

import android.graphics.Bitmap
import android.view.View
import io.bidmachine.rendering.internal.DebugLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class AmbientPhaseCoroutine(
    private val delayMillis: Long,
    private val detector: EngagedClickDetector2,
    private val view: View,
) {
    suspend fun run(scope: CoroutineScope) {
        delay(delayMillis)
        // Without a base shot the phase ends and leaves detector state untouched.
        val baseShot: Bitmap = detector.diffCalculator.detectClick(view) ?: return
        DebugLog.log("EngagedClick", "ambient phase base Shot", false)

        // Compares the base shot with a shot taken shortly after it
        scope.launch {
            delay(50)
            val thirdShot = detector.diffCalculator.detectClick(view)
            if (thirdShot != null) {
                detector.diffThreshold = detector.diffCalculator.compareBitmaps(baseShot, thirdShot)
            }
        }

        var prev = baseShot
        repeat(6) {
            delay(250)
            // A failed shot skips this sample but keeps prev, so the next diff spans 500 ms.
            val curr = detector.diffCalculator.detectClick(view) ?: return@repeat
            val diff = detector.diffCalculator.compareBitmaps(prev, curr)
            DebugLog.log("EngagedClick", "ambient phase computed diff=$diff", false)

            // compareAndSet lets only one caller restart; if started is already true, a large diff
            // just raises diffRatio.
            if (diff >= 0.9 && detector.started.compareAndSet(false, true)) {
                DebugLog.log("EngagedClick", "ambient phase RESTARTED", false)
                detector.webViewRef?.get()?.let { view ->
                    detector.postClickJob?.cancel()
                    detector.postClickJob = null
                    detector.diffRatio = 0.0
                    detector.diffThreshold = 0.0
                    detector.postClickJob = detector.startCapture(view, 50L)
                }
                return
            }

            // update ambient diff ratio
            if (diff > detector.diffRatio) {
                detector.diffRatio = diff
            }
            prev = curr
        }
    }
}
