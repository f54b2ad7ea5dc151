/*
 * Follows a task removal from AdTaskRemovalDetectionService to the display recoverer that
 * displayRecovererFactory builds. The service is started through the application, then built from
 * the recorded start intent and sent onTaskRemoved, after which it must have stopped itself.
 * Recoverers are built with repositories that return fixed values and a diagnostic sink that
 * records each event. Handling an external destroy is expected to report the removal with its
 * reason and consume the recorded flag. Stopping the recoverer then stops the service.
 */
package com.unity3d.ads.adplayer

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.data.repository.FocusRepository
import com.unity3d.ads.core.data.repository.FocusState
import com.unity3d.ads.core.data.repository.OrientationRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 35: a task removal during a show, seen by the service and consumed by the display recoverer. */
@RunWith(RobolectricTestRunner::class)
class AdTaskRemovalDetectionServiceTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val events = mutableListOf<String>()

    /**
     * Builds a factory whose first feature flag is the given enabled value, with the other numbers
     * zero, an empty focus flow and an orientation flow that holds 0.
     */
    private fun factory(enabled: Boolean) = displayRecovererFactory(
        object : SessionRepository {
            override fun getFeatureFlags() = SessionRepository.FeatureFlags(enabled, 0)
            override fun getNativeConfiguration() = SessionRepository.NativeConfiguration(0)
        },
        object : FocusRepository { override val focusState = emptyFlow<FocusState>() },
        object : SendDiagnosticEvent {
            override fun invoke(event: String, value: Double?, tags: Map<String, String>?, adObject: AdObject?) {
                // listOfNotNull drops a missing reason tag, so an event without tags is recorded
                // as just its name, and "native_show_display_recovery_failure task_removed"
                // carries its reason.
                events += listOfNotNull(event, tags?.get("reason")).joinToString(" ")
            }
        },
        app,
        object : OrientationRepository { override val resumedActivityOrientation = MutableStateFlow(0) },
    )

    @Test
    fun removalIsRecordedThenConsumedByTheRecovererWhichStopsTheService() = runBlocking {
        AdTaskRemovalDetectionService.start(app)
        // start is expected to have called startService; building the service from that recorded
        // intent gives it the same intent the app sent.
        val started = shadowOf(app).nextStartedService
        val service = Robolectric.buildService(AdTaskRemovalDetectionService::class.java, started).create().startCommand(0, 1).get()
        service.onTaskRemoved(null)
        assertTrue(shadowOf(service).isStoppedBySelf)

        val scope = CoroutineScope(Job())
        // With the flag off the factory returns no recoverer at all.
        assertNull(factory(false).create("opp-1", null, AndroidShowOptions(), scope))
        val recoverer = factory(true).create("opp-1", null, AndroidShowOptions(), scope)!!
        // The result is false because recovery fails: the external destroy, the recovery attempt
        // and the failure with reason task_removed are logged in that order.
        assertFalse(recoverer.handleExternalDestroy(sdkAlreadyDestroyed = false))
        assertEquals(
            listOf("native_show_display_external_destroy", "native_show_display_recovery_attempt",
                "native_show_display_recovery_failure task_removed"), events)
        // The recoverer has already consumed the removal, so a further read reports false.
        assertFalse(AdTaskRemovalDetectionService.consumeTaskRemoved())

        // Stopping the recoverer must stop the service, which shows up as the next stopped-service
        // intent naming its class.
        recoverer.stop()
        assertEquals(AdTaskRemovalDetectionService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        // Cancelling the Job ends any coroutines the recoverer started in this scope.
        scope.cancel()
    }
}
