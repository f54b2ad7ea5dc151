package io.bidmachine.rendering.internal

import android.app.Activity
import android.content.Context
import android.content.Intent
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

    /** An intent for the SDK's activity; started from outside an activity it opens a new task. */
    @JvmStatic
    fun newIntent(context: Context, activityClass: Class<*>): Intent {
        val intent = Intent(context, activityClass)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        return intent
    }

    /** The event as a runnable whose failure is logged instead of thrown. */
    @JvmStatic
    fun wrap(event: Runnable): Runnable = Runnable {
        try {
            event.run()
        } catch (throwable: Throwable) {
            logException(throwable)
        }
    }
}
