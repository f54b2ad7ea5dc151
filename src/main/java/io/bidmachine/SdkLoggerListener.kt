package io.bidmachine

import android.util.Log
import io.bidmachine.core.BidLogger

/**
 * Writes the SDK's log lines to the Android log.
 */
class SdkLoggerListener : BidLogger.Listener {

    override fun onLog(level: Int, tag: String, message: String, throwable: Throwable?) {
        Log.println(level, tag, if (throwable == null) message else message + "\n" + Log.getStackTraceString(throwable))
    }
}
