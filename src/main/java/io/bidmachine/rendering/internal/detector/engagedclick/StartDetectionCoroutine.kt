/*
 * Runs the detector's measureVisualDiff for one web view, score config and delay, so that the
 * measurement can be started as a coroutine.
 */
package io.bidmachine.rendering.internal.detector.engagedclick

import android.webkit.WebView
import io.bidmachine.rendering.model.engagedclick.ClickScoreConfig

internal class StartDetectionCoroutine(
    private val detector: EngagedClickDetector2,
    private val webView: WebView,
    private val params: ClickScoreConfig,
    private val delayMillis: Long,
) {
    suspend fun run() {
        detector.measureVisualDiff(webView, params, delayMillis)
    }
}
