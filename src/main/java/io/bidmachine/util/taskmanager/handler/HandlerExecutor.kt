package io.bidmachine.util.taskmanager.handler

import android.os.Handler
import android.os.HandlerThread

/**
 * Runs its tasks one after another on a thread of its own, through [handler].
 */
class HandlerExecutor {

    val handler: Handler = Handler(HandlerThread("HandlerExecutor").apply { start() }.looper)
}
