/*
 * Detects engaged clicks on a WebView creative by comparing snapshots of the view taken after a
 * click. startCapture must run first: it stores a weak reference to the view and launches the
 * ambient observation coroutine, handing it this detector. handleClick then launches a visual
 * check that reads diffRatio and diffThreshold, and scheduleSemanticReport launches a coroutine
 * for an explicitly supplied gesture. All jobs share one main-dispatcher scope under a
 * SupervisorJob, so one failing job does not cancel the others. Positive results go through
 * reportEngagedClick to the config's tracking object.
 */
package io.bidmachine.rendering.internal.detector.engagedclick

import android.os.SystemClock
import android.view.View
import android.webkit.WebView
import io.bidmachine.rendering.internal.DebugLog
import io.bidmachine.rendering.model.engagedclick.ClickScoreConfig
import io.bidmachine.rendering.model.engagedclick.CreativeProfile
import io.bidmachine.rendering.model.engagedclick.EngagedClickAction
import io.bidmachine.rendering.model.engagedclick.EngagedClickEvent
import io.bidmachine.rendering.model.engagedclick.EngagedClickInfo
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Детектор вовлечённых кликов на креативе через наблюдение за снапшотом WebView
class EngagedClickDetector2(private val config: EngagedClickEvent) {

    internal val diffCalculator = EngagedClickDetector(config)
    internal var diffRatio: Double = 0.0
    internal var diffThreshold: Double = 0.0
    /**
     * A positive config timestamp is used as the timeout; zero or a negative value falls back to
     * 2500 ms.
     */
    internal val timeoutMillis: Long = if (config.timestamp > 0L) config.timestamp else 2500L

    // Скоуп для управления жизненным циклом корутин детектора
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())
    private val clickPending = AtomicBoolean(false)
    internal val started = AtomicBoolean(false)
    /**
     * Held weakly so the detector does not keep the view alive; while it is null or its view has
     * been collected, handleClick does nothing.
     */
    internal var webViewRef: WeakReference<WebView>? = null

    internal var postClickJob: Job? = null
    private val semanticReportJobs = mutableListOf<kotlinx.coroutines.Job>()

    // Клик уже зарегистрирован визуально в текущей фазе
    private var visualReported = false

    // Задача захвата снимков после клика
    private var clickJob: Job? = null

    // Информация о профиле
    internal var creativeInfo = config.profile

    companion object {
        private const val TAG = "EngagedClick"

        /**
         * Only creatives with one of these profiles get the visual snapshot check in handleClick.
         */
        val playableProfiles = listOf(
            CreativeProfile.PLAYABLE,
            CreativeProfile.LIKELY_PLAYABLE,
            CreativeProfile.INTERACTIVE_HTML,
        )
    }

    // Запускает фоновую фазу наблюдения за WebView
    fun startCapture(view: WebView, time: Long): Job {
        webViewRef = WeakReference(view)
        // The ambient coroutine gets this launched coroutine's own scope, so its work is cancelled
        // along with the returned Job.
        return scope.launch {
            AmbientPhaseCoroutine(time, this@EngagedClickDetector2, view).run(this)
        }
    }

    // Планирует отчёт о жесте, переданном явно
    fun scheduleSemanticReport(action: EngagedClickAction) {
        DebugLog.log(TAG, "scheduleSemanticReport: ${action.value}", false)
        // The time is taken at scheduling, before the coroutine starts, so any launch delay is not
        // counted.
        val absoluteTime = SystemClock.elapsedRealtime()

        // Очищаем завершённые задачи
        semanticReportJobs.removeAll { it.isCompleted }

        val job = scope.launch {
            EndInteractionWindowCoroutine(this@EngagedClickDetector2, action, absoluteTime).run()
        }
        semanticReportJobs.add(job)
    }

    // Отправка результата выше по иерархии
    fun reportEngagedClick(engagedClick: EngagedClickInfo) {
        DebugLog.log(TAG, "reportEngagedClick: $engagedClick", false)
        config.trackingObject?.reportEngagedClick(engagedClick)
    }

    // Обработка клика по креативу
    fun handleClick() {
        // Without a score config every click is ignored, before the profile is even checked.
        val scoreConf = config.scoreConfig ?: return
        DebugLog.log(TAG, "Creative clicked", false)

        // Визуальный путь работает только для интерактивных профилей
        val profile = creativeInfo.profile
        val isVisualEnabled = playableProfiles.contains(profile)
        if (!isVisualEnabled) {
             return
        }
        
        // Set by a successful visual report below, after which further clicks are dropped.
        if (visualReported) {
            DebugLog.log(TAG, "Visual path already reported in this phase, input ignored", false)
            return
        }

        // Защита от спама кликов
        if (clickJob?.isActive == true) return

        // If the view has been collected, the click is dropped without a check.
        val view = webViewRef?.get() ?: return
        // Taken on the click, so the reported latency includes all the waits in the detection
        // coroutine.
        val actionTime = SystemClock.elapsedRealtime()

        clickJob = scope.launch {
            StartDetectionCoroutine(view, scoreConf, actionTime)
        }
    }

    private suspend fun StartDetectionCoroutine(
        view: View,
        scoreConf: ClickScoreConfig,
        actionTime: Long,
    ) {
        val prevScore = diffRatio
        // Chooses the mode from the current ratio: with diffRatio 0.5 and factor 3, 1.5 > 1
        // selects the short single comparison; with diffRatio 0.2, 0.6 selects the three-step
        // scan.
        val cyclicDetection = (prevScore * scoreConf.factor) > 1.0

        delay(100)

        // A null first snapshot ends the check with no report.
        val initialBitmap = diffCalculator.detectClick(view) ?: return
        var maxMeasuredDiff = 0.0
        val requiredDiff: Double

        // Short mode: one comparison after 50 ms more, judged against diffThreshold instead of
        // diffRatio.
        if (cyclicDetection) {
            delay(50)
            val postClickBitmap = diffCalculator.detectClick(view) ?: return
            val diff = diffCalculator.compareBitmaps(initialBitmap, postClickBitmap)
            maxMeasuredDiff = diff
            requiredDiff = diffThreshold
        } else {
            var currentBitmap = initialBitmap
            // Each step waits 250 ms; a failed capture is skipped and the next one is compared
            // with the last good snapshot. If every capture fails, the maximum stays 0.
            repeat(3) {
                delay(250)
                val nextBitmap = diffCalculator.detectClick(view)
                if (nextBitmap != null) {
                    val diff = diffCalculator.compareBitmaps(currentBitmap, nextBitmap)
                    DebugLog.log(TAG, "postClick phase computed diff=$diff", false)
                    if (diff > maxMeasuredDiff) maxMeasuredDiff = diff
                    currentBitmap = nextBitmap
                }
            }
            requiredDiff = diffRatio
        }

        DebugLog.log(TAG, "postClick Phase finished. diff=$maxMeasuredDiff", false)
        // Both bounds must hold: with threshold 0.1, factor 3 and requiredDiff 0.2, the largest
        // diff must reach 0.6.
        val conditionMet = maxMeasuredDiff >= scoreConf.threshold && maxMeasuredDiff >= scoreConf.factor * requiredDiff
        if (conditionMet) {
            DebugLog.log(TAG, "EngagedClick reported", false)
            visualReported = true
            // The latency is at least 850 ms in the three-step mode and at least 150 ms in the
            // short mode, because of the delays above.
            reportEngagedClick(
                EngagedClickInfo(
                    EngagedClickAction.VISUAL_DIFF,
                    creativeInfo.profile,
                    creativeInfo.source,
                    maxMeasuredDiff,
                    requiredDiff,
                    SystemClock.elapsedRealtime() - actionTime
                )
            )
        }
    }

}
