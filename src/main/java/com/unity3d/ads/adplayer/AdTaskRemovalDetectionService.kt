package com.unity3d.ads.adplayer

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Minimal service used to detect removal of the task (for example swipe-away)
 * through `Service.onTaskRemoved`.
 *
 * The `taskRemovedDuringShow` flag is set when the task is removed and is
 * read and reset through [consumeTaskRemoved].
 */
internal class AdTaskRemovalDetectionService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Clears any flag left from an earlier show, so only a removal after this start is
        // reported.
        arm()
        // The system will not recreate this service after killing it, so arm() runs only on an
        // explicit start.
        return START_NOT_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        markTaskRemoved()
        // The flag lives in the companion object, so it outlasts this stop until
        // consumeTaskRemoved reads it.
        stopSelf()
    }

    companion object {
        private val taskRemovedDuringShow = AtomicBoolean(false)

        /** Reset the flag at the start of a show window. */
        fun arm() {
            taskRemovedDuringShow.set(false)
        }

        /** Read-and-reset the task-removal flag. */
        fun consumeTaskRemoved(): Boolean = taskRemovedDuringShow.getAndSet(false)

        /** Called from [onTaskRemoved]. */
        fun markTaskRemoved() {
            taskRemovedDuringShow.set(true)
        }

        /** Start the detection service, swallowing any exception. */
        fun start(context: Context) {
            // startService can throw, for example when background starts are disallowed; failing
            // here only loses detection.
            runCatching {
                val intent = Intent(context, AdTaskRemovalDetectionService::class.java)
                context.startService(intent)
            }
        }

        /** Stop the detection service, swallowing any exception. */
        fun stop(context: Context) {
            runCatching {
                val intent = Intent(context, AdTaskRemovalDetectionService::class.java)
                context.stopService(intent)
            }
        }
    }
}
