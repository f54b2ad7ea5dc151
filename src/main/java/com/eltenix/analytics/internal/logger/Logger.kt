/*
 * Each level maps directly to the matching android.util.Log call with TAG. Only debug and error
 * also pass a throwable, which may be null.
 */
package com.eltenix.analytics.internal.logger

import android.util.Log

/** The analytics SDK's log, under one tag. */
internal object Logger {
    private const val TAG = "EltenixAnalytics"

    fun debug(message: String, throwable: Throwable? = null) {
        Log.d(TAG, message, throwable)
    }

    fun info(message: String) {
        Log.i(TAG, message)
    }

    fun warning(message: String) {
        Log.w(TAG, message)
    }

    fun error(message: String, throwable: Throwable? = null) {
        Log.e(TAG, message, throwable)
    }
}
