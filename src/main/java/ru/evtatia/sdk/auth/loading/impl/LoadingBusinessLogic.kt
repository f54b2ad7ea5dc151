/*
 * Turns loading-screen events into a LoadingState and a list of effects for the march Store. A
 * Load runs start, and its login or registration answer comes back as an event that invoke turns
 * into a navigation effect for the screen. HandleSberIdResponse and HandleVkIdResponse send an
 * outside sign-in's data through oauth instead. Each transition that invoke returns ends with
 * nextAction. Every server error passes through asFailure before it becomes a Fail, which moves
 * the state to Error.
 */
package ru.evtatia.sdk.auth.loading.impl

import ru.evtatia.sdk.auth.api.AuthApi
import ru.evtatia.sdk.auth.api.login.LoginApi
import ru.evtatia.sdk.auth.api.login.model.LoginProcessEnterOauthCode
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.TechnicalFailure
import ru.evtatia.sdk.auth.api.registrationV2.RegistrationRepository
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationIdentifierRequest
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationType
import ru.evtatia.sdk.auth.loading.Fail
import ru.evtatia.sdk.auth.loading.HandleSberIdResponse
import ru.evtatia.sdk.auth.loading.HandleVkIdResponse
import ru.evtatia.sdk.auth.loading.Load
import ru.evtatia.sdk.auth.loading.LoadingEffect
import ru.evtatia.sdk.auth.loading.LoginSuccess
import ru.evtatia.sdk.auth.loading.OauthLoginEffect
import ru.evtatia.sdk.auth.loading.RegistrationSuccess
import ru.evtatia.sdk.auth.loading.ShowLogin
import ru.evtatia.sdk.auth.loading.ShowRegistration
import ru.evtatia.sdk.auth.loading.presentation.LoadingEvent
import ru.evtatia.sdk.auth.loading.presentation.LoadingState
import ru.evtatia.sdk.march.Effect
import ru.evtatia.sdk.march.Handler2
import ru.evtatia.sdk.march.Store
import ru.evtatia.sdk.march.Transition

/**
 * The loading step that opens the sign-in: Load asks the server to start a login (or, when
 * registration is forced, a registration) for [clientId]; the process it answers goes to the
 * screen as the next step to show, a failure stays on the loading screen.
 */
internal class LoadingBusinessLogic(
    private val clientId: String,
    private val loginApi: LoginApi,
    private val registration: RegistrationRepository,
    private val handler: Handler2<LoadingState, LoadingEvent, LoadingEffect>
) : (LoadingState, LoadingEvent) -> Transition<LoadingState, LoadingEvent> {

    /** Every state also waits for the screen's next action. */
    private val nextAction = Effect { handler.source() }

    /**
     * Load and the two OAuth answers move the state to Progress. LoginSuccess and
     * RegistrationSuccess keep the current state while their effect asks the screen to navigate.
     * Fail is the only way into Error, and unlisted events leave the state as it is.
     */
    override fun invoke(state: LoadingState, action: LoadingEvent): Transition<LoadingState, LoadingEvent> = when (action) {
        is Load -> Transition(LoadingState.Progress, listOf(Effect { start(action.isForcedRegistration) }, nextAction))
        is LoginSuccess -> Transition(state, listOf(Effect {
            val process = action.process
            // An OAuth-code step opens the outside sign-in instead of a login step. So if
            // enterOauthCode answers yet another LoginProcessEnterOauthCode, this same branch
            // opens the outside sign-in again.
            handler.showEffect(if (process is LoginProcessEnterOauthCode) OauthLoginEffect(process) else ShowLogin(process, action.isForceLogin))
        }, nextAction))
        is RegistrationSuccess -> Transition(state, listOf(Effect { handler.showEffect(ShowRegistration(action.process)) }, nextAction))
        // The outside sign-in's answer goes to the login's OAuth step; its next step is shown like any other.
        is HandleSberIdResponse -> Transition(LoadingState.Progress, listOf(Effect {
            // A redirect without a code query parameter puts null under "code", which the map's
            // String? values allow. enterOauthCode gets the id of the same process the outside
            // sign-in was opened for.
            oauth(action.process.id, mapOf("code" to action.uri.getQueryParameter("code"), "redirectUri" to action.returnUrl))
        }, nextAction))
        is HandleVkIdResponse -> Transition(LoadingState.Progress, listOf(Effect {
            oauth(action.process.id, mapOf("silentToken" to action.token, "uuid" to action.uuid, "redirectUri" to action.redirectUrl))
        }, nextAction))
        is Fail -> Transition(LoadingState.Error(action.failure), listOf(nextAction))
        else -> Transition(state, listOf(nextAction))
    }

    private suspend fun start(isForcedRegistration: Boolean): LoadingEvent =
        if (isForcedRegistration) {
            registration.initRegistration(RegistrationIdentifierRequest(RegistrationType.IDENTIFIER, AuthApi.WALLET))
                .fold({ RegistrationSuccess(it) }, { Fail(it.asFailure()) })
        } else {
            // Login init answers a wrapper whose process is taken, while initRegistration answers
            // the process itself. A start from here never sets the force-login flag.
            loginApi.init(clientId).fold({ LoginSuccess(it.process, false) }, { Fail(it.asFailure()) })
        }

    private suspend fun oauth(processId: String, data: Map<String, String?>): LoadingEvent =
        loginApi.enterOauthCode(processId, data).fold({ LoginSuccess(it, false) }, { Fail(it.asFailure()) })

    /**
     * A Failure passes unchanged. Any other Throwable becomes a new TechnicalFailure with the
     * original as its cause, so Fail and Error always carry a Failure.
     */
    private fun Throwable.asFailure(): Failure = this as? Failure ?: TechnicalFailure().also { it.initCause(this) }

    companion object {
        /**
         * The initial transition only shows Progress and waits for an event. No request starts
         * until a Load arrives, such as the one the screen's retry button dispatches.
         */
        fun store(clientId: String, loginApi: LoginApi, registration: RegistrationRepository) =
            Store<LoadingState, LoadingEvent, LoadingEffect>(
                "AuthLoading",
                { handler: Handler2<LoadingState, LoadingEvent, LoadingEffect> ->
                    Transition<LoadingState, LoadingEvent>(LoadingState.Progress, listOf(Effect { handler.source() }))
                },
                { handler: Handler2<LoadingState, LoadingEvent, LoadingEffect> -> LoadingBusinessLogic(clientId, loginApi, registration, handler) }
            )
    }
}
