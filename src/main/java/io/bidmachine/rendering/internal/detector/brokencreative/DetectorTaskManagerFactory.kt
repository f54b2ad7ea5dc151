package io.bidmachine.rendering.internal.detector.brokencreative

import android.os.Handler
import android.os.HandlerThread
import io.bidmachine.util.taskmanager.handler.HandlerTaskManager

/**
 * Factory for creating the [HandlerTaskManager] used by a [BrokenCreativeDetector] to execute its analysis jobs.
 */
internal object DetectorTaskManagerFactory : () -> HandlerTaskManager {

    override fun invoke(): HandlerTaskManager {
        // Each call starts a new HandlerThread, so each detector's jobs run on a thread of their
        // own rather than the caller's.
        val monitorThread = HandlerThread("BrokenCreativeDetectorTaskManager")
        monitorThread.start()
        val handler = Handler(monitorThread.looper)
        return HandlerTaskManager(handler)
    }
}
