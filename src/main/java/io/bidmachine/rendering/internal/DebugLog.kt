package io.bidmachine.rendering.internal

import android.util.Log

/**
 * The rendering's debug log. A message with force set is written as a warning, the others at
 * debug level.
 */
object DebugLog {

    @JvmStatic
    fun log(tag: String?, message: String, force: Boolean) {
        val logTag = tag ?: "BidMachineRendering"
        if (force) Log.w(logTag, message) else Log.d(logTag, message)
    }
}
