/*
 * Defers an error log entry: invoking it formats a fixed message through LogConfig and logs it
 * with the throwable's stack trace.
 */
package ru.evtatia.sdk.logging

import android.util.Log

import logconfig.LogConfig

class LogErrorAction(
    private val throwable: Throwable
) : () -> Unit {
    private val tag: String = ""
    private val message: String? = "Could not prepare data"

    override fun invoke() {
        val msg = message?.let { LogConfig.format(it) }
        Log.e(tag, msg, throwable)
    }
}
