package com.unity3d.ads.adplayer

import android.content.Context
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.data.repository.FocusRepository
import com.unity3d.ads.core.data.repository.OrientationRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import kotlinx.coroutines.CoroutineScope

/**
 * Gives null, building nothing, whenever recoverFullscreenDisplayEnabled is off in the session
 * feature flags.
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
        // Started in the caller's scope before being returned, so callers never receive an
        // unstarted recoverer.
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
