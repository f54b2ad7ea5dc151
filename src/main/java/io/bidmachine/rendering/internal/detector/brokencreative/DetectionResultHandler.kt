/*
 * Takes the per-image results of one detection round and turns them into a single detector result.
 * The broken share of the sample weight is compared with the configured threshold, and the outcome
 * may be recorded on the monitor and forwarded to the ad controller. The stopAfter rule then
 * decides whether the monitor is rescheduled or marked finished. Nothing happens once the monitor
 * is no longer running.
 */
package io.bidmachine.rendering.internal.detector.brokencreative

import io.bidmachine.rendering.internal.DebugLog
import io.bidmachine.rendering.internal.controller.AdController2
import io.bidmachine.rendering.model.DetectorJobResult
import io.bidmachine.rendering.model.DetectorResult
import io.bidmachine.rendering.model.StopDetectorAfter

internal class DetectionResultHandler(
    private val owner: BrokenCreativeMonitor,
) : (List<DetectorJobResult>) -> Unit {

    override fun invoke(jobsResult: List<DetectorJobResult>) {
        val ownerInstance = owner
        if (!ownerInstance.isRunning) return

        // The comparison is inclusive; for example, broken weight 2 out of a total of 3 gives
        // about 0.67, which counts as broken for a threshold of 0.5.
        val isBroken = brokenWeightRatio(jobsResult) >= ownerInstance.config.threshold
        // With onlyValid off every round is reported; with it on, only broken rounds are reported.
        val isAccepted = !ownerInstance.config.onlyValid || isBroken

        if (isAccepted) {
            val validResult = DetectorResult(
                score = if (isBroken) 1.0 else 0.0,
                id = ownerInstance.detectorId,
                path = ownerInstance.name,
                duration = System.currentTimeMillis() - ownerInstance.startTimeMs,
                imageResults = jobsResult
            )

            // Duplicates are found through DetectorResult equality against what the monitor has
            // already recorded, and allowDuplicates skips that check.
            if (ownerInstance.config.allowDuplicates || !ownerInstance.listeners.contains(validResult)) {
                ownerInstance.listeners.add(validResult)
                notifyController(ownerInstance, validResult)
            }
        }

        // ValidCreative keeps running while rounds are broken and BrokenCreative keeps running
        // while they are not. Never always continues, and any other value stops.
        val shouldReschedule = when (ownerInstance.config.stopAfter) {
            StopDetectorAfter.ValidCreative -> isBroken
            StopDetectorAfter.BrokenCreative -> !isBroken
            StopDetectorAfter.Never -> true
            else -> false
        }
        if (shouldReschedule) {
            ownerInstance.reschedule()
        } else {
            ownerInstance.finished.set(true)
        }
    }

    /**
     * Returns the share of the total sample weight that belongs to broken samples, or 0 when there is no weight.
     */
    private fun brokenWeightRatio(jobsResult: List<DetectorJobResult>): Double {
        var brokenWeight = 0.0
        var totalWeight = 0.0
        jobsResult.forEach { result ->
            val weight = result.sample.weight
            if (result.isBroken) {
                brokenWeight += weight
            }
            totalWeight += weight
        }

        // A total weight of zero, as with an empty list, yields 0.0, so such a round counts as
        // broken only for a threshold of 0 or below.
        return if (totalWeight == 0.0) 0.0 else brokenWeight / totalWeight
    }

    private fun notifyController(
        ownerInstance: BrokenCreativeMonitor,
        validResult: DetectorResult,
    ) {
        if (!ownerInstance.isRunning) return

        DebugLog.log(
            "BrokenCreativeDetector",
            "Notify detector result: %s",
            false,
            validResult
        )
        // The cast throws if the controller is not an AdController2.
        val controller = ownerInstance.controllerListener.controller as AdController2
        val controllerState = controller.session
        val alreadyFinished = controllerState.finished.get()
        // The model is applied only while the controller session is unfinished, and nothing is
        // applied when the callbacks are null.
        if (!alreadyFinished) {
            controller.controllerCallbacks?.applyModel(validResult)
        }
    }
}
