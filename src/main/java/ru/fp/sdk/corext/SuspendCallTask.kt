/*
 * Calls doSend only when the callback is a SendCallback. Any other callback does nothing.
 */
package ru.fp.sdk.corext

internal class SuspendCallTask(private val source: Callback2) {
    suspend fun run() {
        if (source is SendCallback) {
            source.doSend()
        }
    }
}
