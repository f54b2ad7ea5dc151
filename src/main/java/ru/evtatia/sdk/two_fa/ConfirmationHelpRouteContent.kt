/*
 * Renders the confirmation-help destination, combining route arguments from the back-stack entry
 * with the shared config and handing restart back to the router.
 */
package ru.evtatia.sdk.two_fa

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui.ConfirmationHelpContent
import ru.evtatia.sdk.two_fa.entryPoint.presentation.ui.deserializeFromBundle

import y2.v_2

class ConfirmationHelpRouteContent(
    val config: Config,
    val router: v_2
) {

    @Composable
    fun Content(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Route arguments are read back as Route.ConfirmationHelp to get the session type shown on
        // the screen.
        val routeArgs = deserializeFromBundle(backStackEntry, Route.ConfirmationHelp::class)
        ConfirmationHelpContent(
            sessionType = routeArgs.sessionType,
            confirmationHelpActionVisible = config.confirmationHelpActionVisible,
            onRestartFlow = { router.popBackStack() }
        )
    }
}
