/*
 * Checks the two start-up reporters. CrashTracker turns a crash file left in crashDir into a
 * CrashReport event and installs BidMachineExceptionHandler. AnrTracker turns an ANR exit record
 * newer than the saved start time into an AnrReport event. Both events are read from Robolectric's
 * ShadowLog under the tag BidMachineEvents, which awaitEvent polls.
 */
package io.bidmachine

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import common.ButtonComposables
import io.bidmachine.protobuf.SdkCrashSignalConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivityManager.ApplicationExitInfoBuilder
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class CrashAnrTrackersTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Polls the log every 20 ms for five seconds and returns the first message that starts with
     * the given type, such as "CrashReport". If no such message appears, it throws AssertionError.
     */
    private fun awaitEvent(type: String): String {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            ShadowLog.getLogsForTag("BidMachineEvents").firstOrNull { it.msg.startsWith(type) }
                ?.let { return it.msg }
            Thread.sleep(20)
        }
        throw AssertionError("no $type tracked")
    }

    @Test
    fun pendingCrashIsReportedAndNewCrashesAreRecorded() {
        context.crashDir().mkdirs()
        val pending = java.io.File(context.crashDir(), "crash_5.txt")
        // The file holds key=value lines. startMs 1 and finishMs 5 come back in the event as
        // "start=1 finish=5".
        pending.writeText("startMs=1\nfinishMs=5\nmessage=java.lang.Error: old\nextendedMessage=Unknown\n")

        // The ANR test passes these two flags the other way round.
        CrashTracker.reportAndInit(context, SdkCrashSignalConfig(true, false))

        val event = awaitEvent("CrashReport")
        assertTrue(event, event.contains("start=1 finish=5") && event.contains("java.lang.Error: old"))
        // The file is deleted right after its report is tracked, on the tracker's own thread.
        val end = System.currentTimeMillis() + 5000
        // This polls for up to five seconds before asserting that the file is gone.
        while (pending.exists() && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue(!pending.exists())
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() is BidMachineExceptionHandler)
        // The SDK's handler ends the process on a crash: later tests get the JVM's own back.
        Thread.setDefaultUncaughtExceptionHandler(null)
    }

    @Test
    fun anrAfterTheLastSessionIsReportedOnce() {
        val preferences = ButtonComposables.getPreferences(context)
        // The saved start time of 1000 is earlier than the exit record's timestamp of 2000, so the
        // record counts as after the last session. The event reports it as start=1000 finish=2000.
        preferences.edit().putLong("anr_tracker_start_time", 1000L).commit()
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Registers one ANR exit record for the app's own process name.
        shadowOf(activityManager).addApplicationExitInfo(
            ApplicationExitInfoBuilder.newBuilder().setProcessName(context.packageName)
                .setReason(ApplicationExitInfo.REASON_ANR).setTimestamp(2000L)
                .setDescription("input dispatching timed out").build()
        )

        AnrTracker.initAndReport(context, SdkCrashSignalConfig(false, true))

        assertEquals("AnrReport start=1000 finish=2000 error=(104) input dispatching timed out",
            awaitEvent("AnrReport"))
        // The saved start time moves past 2000, so this record no longer lies after it.
        assertTrue(preferences.getLong("anr_tracker_start_time", 0L) > 2000L)
    }
}
