package io.bidmachine.rendering.internal

import android.util.Log

/**
 * The rendering's debug log: written while [enabled], or when a message forces it.
 */
object DebugLog {

    @JvmField
    var enabled: Boolean = false

    @JvmStatic
    fun log(tag: String?, message: String, force: Boolean) {
        if (!enabled && !force) return
        val logTag = tag ?: "BidMachineRendering"
        Log.d(logTag, message)
    }

    @JvmStatic
    fun logException(throwable: Throwable) {
        Log.e("BidMachineRendering", throwable.toString(), throwable)
    }
}
