/*
 * Keeps each session's start time in preferences so that the next launch can ask Android for past
 * process exits and report the first ANR that happened after the previous session started.
 * initAndReport reads the stored start time, replaces it with the current time and passes the old
 * value to reportHistoricalAnrs. That method runs the system query on a background IO coroutine
 * and hands any match to trackAnr. When tracking is disabled, the stored time is reset to 0, which
 * reportHistoricalAnrs treats as having no previous session.
 */
package io.bidmachine

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.Context
import android.os.Build
import android.text.TextUtils
import common.ButtonComposables
import io.bidmachine.protobuf.SdkCrashSignalConfig
import io.bidmachine.util.ColorUtils
import io.bidmachine.util.SdkDispatchers
import io.bidmachine.utils.AdError2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal object AnrTracker {

    private val dispatchers = SdkDispatchers.DEFAULT
    /**
     * The SupervisorJob keeps one failed child coroutine from cancelling the scope, so later
     * launches still run.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatchers.io)

    @JvmStatic
    fun initAndReport(
        context: Context,
        crashSignalConfig: SdkCrashSignalConfig
    ) {
        val applicationContext = context.applicationContext
        if (crashSignalConfig.anrTrackingEnabled) {
            // The old value must be read before it is overwritten on the next step, or the
            // previous session's start would be lost; the default of 0 on a first launch
            // suppresses reporting.
            val lastSessionStart = ColorUtils.getLong(
                ButtonComposables.getPreferences(applicationContext),
                "anr_tracker_start_time",
                0L
            )
            val currentSessionStart = System.currentTimeMillis()
            ColorUtils.putLong(
                ButtonComposables.getPreferences(applicationContext),
                "anr_tracker_start_time",
                currentSessionStart
            )
            reportHistoricalAnrs(applicationContext, lastSessionStart)
        } else {
            ColorUtils.putLong(
                ButtonComposables.getPreferences(applicationContext),
                "anr_tracker_start_time",
                0L
            )
        }
    }

    // Reports the first ANR recorded by the system after the previous session start.
    fun reportHistoricalAnrs(applicationContext: Context, lastSessionStart: Long) {
        // getHistoricalProcessExitReasons exists only from API 30 (R); a stored value of 0 means
        // there was no tracked previous session.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && lastSessionStart > 0) {
            val activityManager = runCatching {
                applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            }.getOrNull()
            if (activityManager != null) {
                scope.launch {
                    runCatching {
                        // A pid of 0 and a maximum of 0 ask for records of every process of this
                        // package with no count limit; sorting by ascending time picks the
                        // earliest match, e.g. with a previous start of 1000 and ANRs at 900, 1500
                        // and 2000, the one at 1500 is reported.
                        val applicationInfo = activityManager
                            .getHistoricalProcessExitReasons(applicationContext.packageName, 0, 0)
                            .sortedBy { it.timestamp }
                            .firstOrNull {
                                it.reason == ApplicationExitInfo.REASON_ANR
                                        && it.timestamp > lastSessionStart
                            }
                        if (applicationInfo != null) {
                            trackAnr(applicationInfo.description, lastSessionStart, applicationInfo.timestamp)
                        }
                    }
                }
            }
        }
    }

    private fun trackAnr(
        message: String?,
        startMs: Long,
        finishMs: Long
    ) {
        // The cause expression evaluates to null, because TextUtils.isEmpty(null) is true.
        BidMachineTrackingObject().trackEvent(
            eventType = TrackEventType.AnrReport,
            startMs = startMs,
            finishMs = finishMs,
            errorType = null,
            stageType = null,
            error = AdError2(
                104,
                message ?: "ANR",
                isInstantlyLogged = true,
                cause = if (!TextUtils.isEmpty(null)) AdError2(-1, null) else null
            )
        )
    }
}
