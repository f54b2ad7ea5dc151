/*
 * Handles each action of the OAuth not-found flow: a failure is mapped to readable text and sent
 * on a string channel, while next-step actions hand their process, with the route fixed at
 * construction, to the router.
 */
package ru.evtatia.sdk.auth.oauth.notFound.presentation

import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.oauth.notFound.NotFoundAction
import ru.evtatia.sdk.auth.oauth.notFound.ShowFailure
import ru.evtatia.sdk.auth.oauth.notFound.ShowNextRegistrationStep
import ru.evtatia.sdk.auth.oauth.notFound.ShowNextStep
import ru.evtatia.sdk.auth.router.auth.AuthRouter2
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.utils.ErrorMapper

internal class NotFoundActionLambda(
    private val channel: Channel<String>,
    private val messageResolver: ErrorMapper,
    private val router: AuthRouter2,
    private val route: AuthRoute.OauthNotFound
) : suspend (NotFoundAction) -> Unit {

    override suspend fun invoke(action: NotFoundAction) {
        // Both router calls receive the same route object given to the constructor, and the
        // failure branch suspends on send until the channel has room.
        when (action) {
            is ShowFailure -> channel.send(messageResolver.getMessage(action.failure))
            is ShowNextStep -> router.showNextStep(action.process, route)
            is ShowNextRegistrationStep -> router.showNextRegistrationStep(action.process, route)
        }
    }
}
