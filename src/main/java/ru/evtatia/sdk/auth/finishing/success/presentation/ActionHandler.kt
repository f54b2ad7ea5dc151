/*
 * Turns one ShowAction into a side effect: it either navigates through the router or reports an
 * analytics event. Each navigation call also passes the success route, so the router gets the
 * screen's route data along with the process to show.
 */
package ru.evtatia.sdk.auth.finishing.success.presentation

import ru.evtatia.sdk.auth.finishing.success.ShowAction
import ru.evtatia.sdk.auth.finishing.success.ShowNextRegistrationStep
import ru.evtatia.sdk.auth.finishing.success.ShowNextStep
import ru.evtatia.sdk.auth.finishing.success.ResultAction
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter2

internal class ActionHandler(
    private val state: ShowAction,
    private val authRouter: AuthRouter2,
    private val success: AuthRoute.AuthFinishingSuccess,
    private val sendAnalytics: (String, String?) -> Unit
) {

    fun handle() {
        // ShowNextStep and ShowNextRegistrationStep navigate, and ResultAction sends its analytics
        // name and nullable status. Any other ShowAction subtype throws
        // NoWhenBranchMatchedException.
        when (state) {
            is ShowNextStep -> authRouter.showNextStep(state.process, success)
            is ShowNextRegistrationStep -> authRouter.showNextRegistrationStep(state.process, success)
            is ResultAction -> sendAnalytics.invoke(
                state.analyticsName,
                state.analyticsStatus
            )
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
