/*
 * Turns select-screen effects into side effects. It can set the loading flag, send a mapped error
 * message through the channel, or navigate with the router. Calls to openAccount and
 * openRegistration pass along the select-account route.
 */
package ru.evtatia.sdk.auth.select.presentation

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.channels.SendChannel
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.auth.select.DefaultSelectEffect
import ru.evtatia.sdk.auth.select.SelectEffect
import ru.evtatia.sdk.auth.select.ShowFailureEffect
import ru.evtatia.sdk.auth.select.AccountSelectedEvent
import ru.evtatia.sdk.auth.select.AccountChosenEvent
import ru.evtatia.sdk.auth.select.AccountRemovedEvent
import ru.evtatia.sdk.auth.select.ShowRegistrationStep
import ru.evtatia.sdk.auth.select.CreateNewAccountEvent
import ru.evtatia.sdk.auth.utils.ErrorMapper

class SelectEffectHandler(
    private val channel: SendChannel<String>,
    private val messageProvider: ErrorMapper,
    private val router: AuthRouter,
    private val route: AuthRoute.SelectAccount,
    private val loadingState: MutableState<Boolean>
) {
    /**
     * The when is a statement, so an effect type not listed here does nothing. Sending a failure
     * message suspends until the channel accepts it.
     */
    suspend fun invoke(effect: SelectEffect) {
        when (effect) {
            is DefaultSelectEffect -> loadingState.value = true
            is ShowFailureEffect -> channel.send(messageProvider.map(effect.failure))
            is AccountSelectedEvent -> router.openAccount(effect.account, route)
            is AccountChosenEvent -> router.openAccount(effect.account, route)
            is ShowRegistrationStep -> router.openRegistration(effect.registrationProcess, route)
            is AccountRemovedEvent -> router.openAccount(effect.account, route)
            is CreateNewAccountEvent -> router.createAccount()
        }
    }
}
