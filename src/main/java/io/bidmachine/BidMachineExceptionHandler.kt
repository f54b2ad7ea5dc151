/*
 * An uncaught-exception handler that first writes the crash to a file, ignoring any failure, then
 * passes it to the previous handler, or exits with status 1 if there was none.
 */
package io.bidmachine

import android.content.Context
import kotlin.system.exitProcess

internal class BidMachineExceptionHandler(
    private val applicationContext: Context,
    private val baseUncaughtExceptionHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        runCatching {
            throwable.saveCrashToFile(applicationContext)
        }
        if (baseUncaughtExceptionHandler != null) {
            baseUncaughtExceptionHandler.uncaughtException(thread, throwable)
        } else {
            exitProcess(1)
        }
    }
}
