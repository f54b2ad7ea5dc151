/*
 * Works like the debug action but logs at info level, and formats only when invoked.
 */
package ru.evtatia.sdk.logging

import android.util.Log

import logconfig.LogConfig

class LogInfoAction(
    private val tag: String,
    private val message: String
) : () -> Unit {
    override fun invoke() {
        val msg = LogConfig.format(message)
        Log.i(tag, msg)
    }
}
