/*
 * Reports crashes that earlier process runs saved to files, and installs a handler that saves new
 * ones. reportAndInit starts the file work on an IO coroutine: when tracking is enabled it sends
 * the pending crashes, and otherwise it deletes the crash directory. It then synchronously
 * installs BidMachineExceptionHandler, chained to the current default handler.
 * reportPendingCrashes reads each file, parses it with parseCrash, sends it through trackCrash and
 * deletes it afterwards.
 */
package io.bidmachine

import android.content.Context
import android.text.TextUtils
import io.bidmachine.protobuf.SdkCrashSignalConfig
import io.bidmachine.util.ColorUtils
import io.bidmachine.util.SdkDispatchers
import io.bidmachine.utils.AdError2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

internal object CrashTracker {

    private val dispatchers = SdkDispatchers.DEFAULT
    private val scope = CoroutineScope(SupervisorJob() + dispatchers.io)
    /**
     * Ensures the handler is installed at most once per process; repeated calls would otherwise
     * wrap this handler in another copy and save each crash twice.
     */
    private val crashTrackerStarted = AtomicBoolean(false)

    @JvmStatic
    fun reportAndInit(
        context: Context,
        config: SdkCrashSignalConfig
    ) {
        val applicationContext = context.applicationContext
        scope.launch {
            runCatching {
                if (config.crashTrackingEnabled) {
                    reportPendingCrashes(applicationContext)
                } else {
                    FileHelper.deleteRecursively(applicationContext.crashDir())
                }
            }
        }
        if (config.crashTrackingEnabled) {
            if (crashTrackerStarted.compareAndSet(false, true)) {
                runCatching {
                    // The current default handler is read before it is replaced, so crashes still
                    // reach it after being saved.
                    Thread.setDefaultUncaughtExceptionHandler(
                        BidMachineExceptionHandler(
                            applicationContext = applicationContext,
                            baseUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
                        )
                    )
                }
            }
        }
    }

    private fun trackCrash(parameters: Map<String, String>) {
        BidMachineTrackingObject().trackEvent(
            eventType = TrackEventType.CrashReport,
            startMs = parameters["startMs"]?.let { ColorUtils.parseLong(it) } ?: 0L,
            finishMs = parameters["finishMs"]?.let { ColorUtils.parseLong(it) } ?: 0L,
            errorType = null,
            stageType = null,
            error = AdError2(
                104,
                parameters["message"] ?: "Exception",
                isInstantlyLogged = true,
                cause = (parameters["extendedMessage"] ?: "Unknown").let {
                    if (!TextUtils.isEmpty(it)) AdError2(-1, it) else null
                }
            )
        )
    }

    fun reportPendingCrashes(applicationContext: Context) {
        for (crashFile in applicationContext.crashFiles()) {
            if (crashFile.isFile) {
                val crashString = runCatching {
                    crashFile.readText()
                }.getOrNull()
                if (crashString != null) {
                    val parsedCrash = crashString.parseCrash()
                    if (parsedCrash != null) {
                        trackCrash(parsedCrash)
                        // A file is deleted only after it has been tracked; an unreadable file
                        // stays on disk and is retried on the next call.
                        crashFile.delete()
                    }
                }
            }
        }
    }
}
