/*
 * Handles each screenshot by optionally downscaling it by the detector's sample rate, then
 * building one check task per algorithm that shares that bitmap, and submitting the tasks to the
 * detector's task manager. Pending tasks, collected results and the stop flag all live on the
 * shared detector state. Whichever task finishes last, or fails to schedule last, hands the
 * collected results to the result callback, unless the detector has stopped. onFinished reports
 * the results gathered so far right away.
 */
package io.bidmachine.rendering.internal.detector.brokencreative

import android.graphics.Bitmap
import io.bidmachine.rendering.internal.screenshot.ScreenshotListener
import io.bidmachine.util.ColorUtils

/**
 * Runs the detector's algorithms on each received screenshot and reports the collected results.
 */
internal class BrokenCreativeScreenshotListener(
    val state: BrokenCreativeDetector
) : ScreenshotListener {
    override fun onScreenshot(bitmap: Bitmap) {
        val jobs = state.pendingTasks
        val stopped = state.stopped
        if (stopped.get()) {
            ColorUtils.recycle(bitmap)
            return
        }

        val scaleRate = state.sampleRate
        // Only rates above 1.0 shrink the image, for example 2.0 turns 1080×1920 into 540×960; if
        // scaling throws, the original is analysed instead.
        val analysisBitmap = if (scaleRate > 1.0) {
            runCatching {
                Bitmap.createScaledBitmap(
                    bitmap,
                    (bitmap.width / scaleRate).toInt(),
                    (bitmap.height / scaleRate).toInt(),
                    true
                )
            }.getOrNull() ?: bitmap
        } else {
            bitmap
        }
        // Once a scaled copy exists the original is no longer needed; when scaling was skipped or
        // failed, the original is the analysis bitmap and must stay alive.
        if (analysisBitmap != bitmap) {
            ColorUtils.recycle(bitmap)
        }
        if (stopped.get()) {
            ColorUtils.recycle(bitmap)
            return
        }

        val newJobs = state.algorithms.map {
            // The completion callback keeps a non-null result, drops its algorithm from the
            // pending collection and reports only when nothing is pending and the detector is
            // still running.
            BrokenCreativeCheckTask(it, analysisBitmap) { algorithm, jobResult ->
                jobResult?.let(state.runningTasks::add)
                jobs.remove(algorithm)
                if (jobs.isNotEmpty() || stopped.get()) return@BrokenCreativeCheckTask
                state.resultCallback(state.runningTasks)
            }
        }
        // Tasks are registered before any is submitted so that an early finisher cannot see an
        // empty collection and report too soon.
        jobs.addAll(newJobs)

        newJobs.forEach { job ->
            val scheduled = state.taskManager.submit(job)
            // A rejected task is removed so it never holds back the report; if it was the last one
            // pending, the report is sent from here.
            if (!scheduled) {
                jobs.remove(job)
                if (jobs.isNotEmpty() || stopped.get()) return@forEach
                state.resultCallback(state.runningTasks)
            }
        }
    }

    override fun onFinished() {
        if (state.stopped.get()) return
        state.resultCallback(state.runningTasks)
    }
}
