/*
 * Recovers one opportunity's fullscreen ad display after something outside the SDK destroys it.
 * The factory returns a recoverer only when the feature flag allows it, and starts it at once.
 * While running, the recoverer records from the shared display messages when the display became
 * hidden. On an external destroy, it claims an incident flag and reads the task-removal flag from
 * AdTaskRemovalDetectionService. It then runs a fixed chain of checks, relaunches
 * FullScreenWebViewDisplay and waits for its DisplayReady message. Each step is reported as a
 * diagnostic event, and each failed step carries a reason tag.
 */
package com.unity3d.ads.adplayer

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.utils.Logger
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.data.repository.FocusRepository
import com.unity3d.ads.core.data.repository.FocusState
import com.unity3d.ads.core.data.repository.OrientationRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONObject

/**
 * Returns null when recoverFullscreenDisplayEnabled is off, so the caller gets no recoverer.
 * Otherwise the new recoverer begins tracking visibility in the given scope before it is returned.
 */
internal fun displayRecovererFactory(
    sessionRepository: SessionRepository,
    focusRepository: FocusRepository,
    sendDiagnosticEvent: SendDiagnosticEvent,
    context: Context,
    orientationRepository: OrientationRepository,
): DisplayRecovererFactory =
    DisplayRecovererFactory { opportunityId, adObject, showOptions, scope ->
        if (!sessionRepository.getFeatureFlags().recoverFullscreenDisplayEnabled) return@DisplayRecovererFactory null
        DisplayRecoverer(
            opportunityId = opportunityId,
            adObject = adObject,
            sessionRepository = sessionRepository,
            focusRepository = focusRepository,
            sendDiagnosticEvent = sendDiagnosticEvent,
            context = context,
            orientationRepository = orientationRepository,
            showOptions = showOptions,
        ).also { it.start(scope) }
    }

/**
 * Tries to bring the fullscreen ad display ([FullScreenWebViewDisplay]) of one ad opportunity back
 * after it was destroyed from outside the SDK, and reports each attempt as a diagnostic event.
 */
class DisplayRecoverer(
    private val opportunityId: String,
    private val adObject: AdObject?,
    private val sessionRepository: SessionRepository,
    private val focusRepository: FocusRepository,
    private val sendDiagnosticEvent: SendDiagnosticEvent,
    private val context: Context,
    private val orientationRepository: OrientationRepository,
    private val showOptions: AndroidShowOptions,
) {

    // True while an external destroy is being handled; stays set when the display could not be recovered.
    private val incidentInProgress = AtomicBoolean(false)

    // Elapsed realtime at which the display was last hidden, 0 while it is visible.
    private val displayHiddenAtMs = AtomicLong(0L)

    /** Tracks when this opportunity's display becomes hidden or visible again. */
    fun start(scope: CoroutineScope) {
        // Collects until the scope is cancelled; stop() does not end this collection.
        AndroidFullscreenWebViewAdPlayer.displayMessages
            .filterIsInstance<DisplayMessage.VisibilityChanged>()
            .filter { it.opportunityId == opportunityId }
            .onEach {
                // compareAndSet keeps the earliest hidden time across repeated hidden messages.
                // For example, hidden at 10,000 and again at 12,000 keeps 10,000 until a visible
                // message resets it to 0.
                if (it.isVisible) displayHiddenAtMs.set(0L)
                else displayHiddenAtMs.compareAndSet(0L, SystemClock.elapsedRealtime())
            }
            .launchIn(scope)
    }

    /**
     * Only stops the task-removal detection service.
     */
    fun stop() {
        AdTaskRemovalDetectionService.stop(context)
    }

    /**
     * Handles a display that was destroyed from outside the SDK. Returns true if the display was
     * recovered or another incident is already being handled.
     */
    suspend fun handleExternalDestroy(sdkAlreadyDestroyed: Boolean): Boolean {
        // Only the first caller proceeds; any call made while an incident is open returns true at
        // once. Because the flag is cleared only on success, calls after a failed recovery also
        // return true.
        if (!incidentInProgress.compareAndSet(false, true)) return true
        return try {
            sendDiagnosticEvent("native_show_display_external_destroy", adObject = adObject)
            // Reading clears the flag, so one task removal counts for one incident only.
            val taskRemoved = AdTaskRemovalDetectionService.consumeTaskRemoved()
            // When the SDK side is already destroyed, no recovery is tried and the result is
            // false.
            val recovered = !sdkAlreadyDestroyed && attemptDisplayRecovery(taskRemoved)
            if (recovered) incidentInProgress.set(false)
            recovered
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            false
        }
    }

    /**
     * The cheap checks run before any waiting. Each failure sends a failure event with its reason
     * and returns false.
     */
    private suspend fun attemptDisplayRecovery(taskRemoved: Boolean): Boolean {
        sendDiagnosticEvent("native_show_display_recovery_attempt", adObject = adObject)
        if (adObject?.webViewLessLoadingRequiredData != null) {
            fail("webview_less_unsupported")
            return false
        }

        if (taskRemoved) {
            fail("task_removed")
            return false
        }

        // 0 means visible, so the age check is skipped. For example, hidden at 100,000 ms and now
        // 135,000 gives an age of 35,000, which exceeds the default 30,000 and fails.
        val hiddenAt: Long = displayHiddenAtMs.get()
        if (hiddenAt != 0L && SystemClock.elapsedRealtime() - hiddenAt > maxBackgroundAgeMs()) {
            fail("background_age_exceeded")
            return false
        }

        // Wait for a focused host activity that is not the ad display itself.
        val foregrounded = withTimeoutOrNull(RECOVERY_TIMEOUT_MS) {
            // Skips states that are not Focused, whose activity reference is cleared, or whose
            // activity is the ad display itself. The first match ends the wait, which is bounded
            // by RECOVERY_TIMEOUT_MS.
            focusRepository.focusState
                .mapNotNull { state ->
                    (state as? FocusState.Focused)?.activity?.get()
                        ?.takeIf { it !is FullScreenWebViewDisplay }
                }
                .first()
        }
        if (foregrounded == null) {
            fail("foreground_timeout")
            return false
        }

        // A null recorded host accepts any focused activity; otherwise it must be the same
        // instance.
        val hostBefore = adObject?.activity?.get()
        if (hostBefore != null && hostBefore != foregrounded) {
            fail("host_mismatch")
            return false
        }

        // This is a second wait with its own 5,000 ms budget, separate from the foreground wait.
        val confirmed = withTimeoutOrNull(RECOVERY_TIMEOUT_MS) {
            coroutineScope {
                // Listen for the display being ready before relaunching it, so the message can't be missed.
                val listenerStarted = CompletableDeferred<Unit>()
                // onSubscription is a SharedFlow operator, so listenerStarted completes only once
                // the collector is registered, before the launch below.
                val displayReady = async {
                    AndroidFullscreenWebViewAdPlayer.displayMessages
                        .onSubscription { listenerStarted.complete(Unit) }
                        .first { it is DisplayMessage.DisplayReady && it.opportunityId == opportunityId }
                }
                listenerStarted.await()
                // A failed launch makes the block return null, so it is reported with the same
                // confirm_timeout reason as a real timeout.
                if (launchDisplay(foregrounded).isFailure) {
                    displayReady.cancel()
                    return@coroutineScope null
                }
                displayReady.await()
            }
        }

        // confirmed is non-null only when a DisplayReady message for this opportunity arrived
        // within the timeout.
        if (confirmed != null) {
            sendDiagnosticEvent("native_show_display_recovery_success", adObject = adObject)
            return true
        }
        fail("confirm_timeout")
        return false
    }

    private fun fail(reason: String) {
        sendDiagnosticEvent(
            "native_show_display_recovery_failure",
            tags = mapOf("reason" to reason),
            adObject = adObject
        )
    }

    /**
     * Carries the opportunity id, the optional show options as JSON text, the current
     * resumed-activity orientation and the EXTRA_RECOVERY_REATTACH marker set to true.
     */
    private fun getIntent(providedContext: Context, intentFlags: Int): Intent {
        val intent = Intent(providedContext, FullScreenWebViewDisplay::class.java)
        intent.putExtra("opportunityId", opportunityId)
        showOptions.unityAdsShowOptions?.let {
            intent.putExtra("showOptions", JSONObject(it).toString())
        }
        intent.addFlags(intentFlags)
        intent.putExtra("orientation", orientationRepository.resumedActivityOrientation.value)
        intent.putExtra(EXTRA_RECOVERY_REATTACH, true)
        return intent
    }

    private fun launchDisplay(startContext: Context): Result<Unit> {
        // A configured overwrite value of 0 means the default flags are used.
        val defaultFlags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION
        val intentFlags = sessionRepository.nativeConfiguration.overwriteIntentFlagActivity
            .takeIf { it != 0 } ?: defaultFlags
        // If the first start throws, the retry with default flags runs only when the flags were
        // overridden. If that retry also throws, the Result is a failure.
        return runCatching {
            startActivityDetectingAdClick(startContext, getIntent(startContext, intentFlags))
        }.recoverCatching {
            // Retry once with the default flags if overwritten flags were used.
            if (intentFlags == defaultFlags) throw it
            startActivityDetectingAdClick(startContext, getIntent(startContext, defaultFlags))
        }
    }

    /**
     * A flag value of 0 falls back to 30,000 ms; for example, 60000 gives 60,000 ms.
     */
    private fun maxBackgroundAgeMs(): Long =
        sessionRepository.featureFlags.recoverFullscreenDisplayMaxBackgroundAgeMs.takeIf { it != 0 }?.toLong()
            ?: DEFAULT_MAX_BACKGROUND_AGE_MS

    companion object {
        const val DEFAULT_MAX_BACKGROUND_AGE_MS = 30_000L
        const val EXTRA_RECOVERY_REATTACH = "isRecoveryReattach"
        /**
         * Used for both the foreground wait and the confirmation wait, so recovery can wait about
         * 10 seconds in total.
         */
        private const val RECOVERY_TIMEOUT_MS = 5_000L

        /**
         * A null intent is ignored. Otherwise the intent goes through the ad-click detection hook
         * before the activity is started.
         */
        @JvmStatic
        fun startActivityDetectingAdClick(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) return
            BrandSafetyUtils.detectAdClick(intent, "com.unity3d.ads")
            context.startActivity(intent)
        }
    }
}
