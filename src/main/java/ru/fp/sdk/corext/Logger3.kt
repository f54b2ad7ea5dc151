package ru.fp.sdk.corext

import android.util.Log
import kotlinx.coroutines.flow.MutableStateFlow

/** The SDK's log: messages go to the Android log under their tag. */
object Logger3 {
    /** The log's sink flow, read by CapabilityGuard. */
    @JvmField
    val sink = MutableStateFlow<Any?>(null)

    @JvmStatic
    fun log(tag: String, message: String, @Suppress("UNUSED_PARAMETER") remote: Boolean) {
        Log.i(tag, message)
    }

    @JvmStatic
    fun error(tag: String, message: String, error: Throwable, @Suppress("UNUSED_PARAMETER") remote: Boolean) {
        Log.e(tag, message, error)
    }
}
