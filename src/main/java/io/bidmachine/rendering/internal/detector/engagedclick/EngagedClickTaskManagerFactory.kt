package io.bidmachine.rendering.internal.detector.engagedclick

import io.bidmachine.util.taskmanager.handler.HandlerExecutor

/**
 * Factory for creating the [HandlerExecutor] used by an [EngagedClickDetector] to execute its bitmap-loading jobs.
 */
internal object EngagedClickTaskManagerFactory : () -> HandlerExecutor {

    /**
     * Each call returns a new executor, so detectors never share one.
     */
    override fun invoke(): HandlerExecutor {
        return HandlerExecutor()
    }
}
