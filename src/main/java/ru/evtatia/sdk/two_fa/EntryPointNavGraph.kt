/*
 * Registers the five destinations of the two-factor flow on a navigation graph builder. Each call
 * builds one route-content holder per destination from the constructor's shared dependencies. It
 * then maps each typed Route to a composable that forwards its animation scope and back-stack
 * entry to that holder. All holders share one config, failure mapper and router.
 */
package ru.evtatia.sdk.two_fa

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import ru.evtatia.sdk.auth.router.account.EntryPointRouteContent
import ru.evtatia.sdk.two_fa.analytics.AnalyticsLogger
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.emailConfirm.impl.EmailConfirmActionHandler
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointDependencies
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallDependencies
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SessionRepositoryActions
import ru.evtatia.sdk.two_fa.utils.FailureMapper

import y2.v_2

/**
 * Implements a function type so an instance can be passed wherever a NavGraphBuilder lambda is
 * expected.
 */
internal class EntryPointNavGraph(
    val config: Config,
    val entryPointDependencies: EntryPointDependencies,
    val resourceProvider: FailureMapper,
    val routes: MutableList<SessionType>,
    val router: v_2,
    val onClose: () -> Unit,
    val onFinish: () -> Unit,
    val smsConfirmDependencies: SessionRepositoryActions,
    val analyticsLogger: AnalyticsLogger?,
    val emailConfirmDependencies: EmailConfirmActionHandler,
    val phoneCallDependencies: PhoneCallDependencies
) : (NavGraphBuilder) -> Unit {

    /**
     * Holders are created once per graph build, outside the composable lambdas, so every
     * recomposition of a destination reuses the same instance.
     */
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        val entryPointRouteContent = EntryPointRouteContent(
            config, entryPointDependencies, resourceProvider, routes, router, onClose, onFinish
        )
        navGraphBuilder.composable<Route.EntryPoint> { backStackEntry ->
            entryPointRouteContent.Content(this, backStackEntry)
        }
        val smsConfirmRouteContent = SmsConfirmRouteContent(
            config, smsConfirmDependencies, resourceProvider, analyticsLogger, onFinish, onClose, router
        )
        navGraphBuilder.composable<Route.SmsConfirm> { backStackEntry ->
            smsConfirmRouteContent.Content(this, backStackEntry)
        }
        val emailConfirmRouteContent = EmailConfirmRouteContent(
            analyticsLogger, config, emailConfirmDependencies, resourceProvider, router, onFinish, onClose
        )
        navGraphBuilder.composable<Route.EmailConfirm> { backStackEntry ->
            emailConfirmRouteContent.Content(this, backStackEntry)
        }
        // The same mutable routes list given to the entry point holder is shared here, so changes
        // made through either holder are visible to both.
        val phoneCallRouteContent = PhoneCallRouteContent(
            config, phoneCallDependencies, resourceProvider, analyticsLogger, onFinish, onClose, routes, router
        )
        navGraphBuilder.composable<Route.PhoneCall> { backStackEntry ->
            phoneCallRouteContent.Content(this, backStackEntry)
        }
        val confirmationHelpRouteContent = ConfirmationHelpRouteContent(config, router)
        // Help slides up when opened and slides back down when popped; its other transitions, and
        // all transitions of the other destinations, stay at the NavHost defaults.
        navGraphBuilder.composable<Route.ConfirmationHelp>(
            enterTransition = {
                slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Up)
            },
            popExitTransition = {
                slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Down)
            }
        ) { backStackEntry ->
            confirmationHelpRouteContent.Content(this, backStackEntry)
        }
    }
}
