/*
 * Renders the phone-call destination. It reads the next session type from the route arguments and
 * wraps the optional analytics logger. It then forwards close, help and restart actions to
 * PhoneCallContent.
 */
package ru.evtatia.sdk.two_fa

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import ru.evtatia.sdk.two_fa.analytics.AnalyticsLogger
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.entryPoint.presentation.ui.deserializeFromBundle
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallAnalyticsLogger
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallDependencies
import ru.evtatia.sdk.two_fa.phoneCall.presentation.PhoneCallContent
import ru.evtatia.sdk.two_fa.utils.FailureMapper

import y2.v_2

/**
 * items is stored as passed, so restart works on the caller's list.
 */
internal class PhoneCallRouteContent(
    val config: Config,
    val phoneCallDependencies: PhoneCallDependencies,
    val resourceProvider: FailureMapper,
    val analyticsLogger: AnalyticsLogger?,
    val onCloseClick: () -> Unit,
    val onHelpClick: () -> Unit,
    val items: MutableList<SessionType>,
    val router: v_2
) {

    @Composable
    fun Content(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val route = deserializeFromBundle(backStackEntry, Route.PhoneCall::class)
        val nextSessionType = route.nextSessionType
        // Stays null when no logger was given, so the screen runs without phone-call analytics.
        val phoneCallAnalyticsLogger = analyticsLogger?.let(::PhoneCallAnalyticsLogger)

        // Restart passes the session type chosen by the screen, together with the shared items
        // list and the router, to openSession.
        PhoneCallContent(
            config = config,
            phoneCallDependencies = phoneCallDependencies,
            resourceProvider = resourceProvider,
            nextSessionType = nextSessionType,
            analyticsLogger = phoneCallAnalyticsLogger,
            onCloseClick = { onCloseClick() },
            onHelpClick = { onHelpClick() },
            onRestartFlow = { openSession(router, items, it) }
        )
    }
}
