package io.bidmachine

import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException

/**
 * The shrunk helper class that the game-services SDK's coroutines name for their failures (its
 * readable twin is MiscUtils' companion, which stays out of the build with the ad SDK).
 */
object o1_2 {
    /** Unwraps cancellation causes and exposes a timeout hidden inside an I/O error. */
    @JvmStatic
    fun q0(error: Throwable): Throwable {
        var current: Throwable? = error
        while (current is CancellationException) {
            // A cancellation that is its own cause would never end the walk.
            if (current == current.cause) {
                return error
            }
            current = current.cause
        }
        if (current is IOException) {
            val cause = current.cause
            if (cause is TimeoutException) {
                return cause
            }
        }
        if (current != null) {
            return current
        }
        return error
    }
}
