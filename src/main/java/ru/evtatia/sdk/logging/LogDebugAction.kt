/*
 * Defers a debug log entry: invoking it formats the message through LogConfig and writes it under
 * the tag.
 */
package ru.evtatia.sdk.logging

import android.util.Log

import logconfig.LogConfig

class LogDebugAction(
    private val tag: String,
    private val message: String
) : () -> Unit {
    override fun invoke() {
        val msg = LogConfig.format(message)
        Log.d(tag, msg)
    }
}
