/*
 * Turns the not-found step's NotFoundState actions into an OauthNotFoundContent, whose two
 * booleans mark which request is running, and emits NotFoundAction effects. StartRegistration and
 * StartLogin each set one flag and run a request whose outcome comes back as a success or failure
 * action. Every outcome passes through show, which returns to idle and emits the matching effect.
 * Each transition ends with nextAction.
 */
package ru.evtatia.sdk.auth.oauth.notFound.impl

import ru.evtatia.sdk.auth.api.login.LoginApi
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.TechnicalFailure
import ru.evtatia.sdk.auth.api.registrationV2.RegistrationRepository
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationLoginOauthRequest
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationType
import ru.evtatia.sdk.auth.oauth.notFound.EnrollmentFailure
import ru.evtatia.sdk.auth.oauth.notFound.EnrollmentSuccess
import ru.evtatia.sdk.auth.oauth.notFound.LoginFailure
import ru.evtatia.sdk.auth.oauth.notFound.LoginSuccess
import ru.evtatia.sdk.auth.oauth.notFound.NotFoundAction
import ru.evtatia.sdk.auth.oauth.notFound.NotFoundState
import ru.evtatia.sdk.auth.oauth.notFound.RegistrationFailure
import ru.evtatia.sdk.auth.oauth.notFound.RegistrationSuccess
import ru.evtatia.sdk.auth.oauth.notFound.ShowFailure
import ru.evtatia.sdk.auth.oauth.notFound.ShowNextRegistrationStep
import ru.evtatia.sdk.auth.oauth.notFound.ShowNextStep
import ru.evtatia.sdk.auth.oauth.notFound.StartLogin
import ru.evtatia.sdk.auth.oauth.notFound.StartRegistration
import ru.evtatia.sdk.auth.oauth.notFound.presentation.OauthNotFoundContent
import ru.evtatia.sdk.march.Effect
import ru.evtatia.sdk.march.Handler2
import ru.evtatia.sdk.march.Store
import ru.evtatia.sdk.march.Transition

/**
 * The OAuth not-found step: registering starts a registration from the outside login, signing in
 * goes on with the login another way; the button pressed shows progress until the server answers,
 * whose next step goes to the router and whose refusal to a notice.
 */
internal class OauthNotFoundLogic(
    private val loginApi: LoginApi,
    private val registration: RegistrationRepository,
    private val handler: Handler2<OauthNotFoundContent, NotFoundState, NotFoundAction>
) : (OauthNotFoundContent, NotFoundState) -> Transition<OauthNotFoundContent, NotFoundState> {

    private val nextAction = Effect { handler.source() }

    /**
     * Both flags are off. Every outcome returns here, and the screen enables its buttons only when
     * both flags are false.
     */
    private val idle = OauthNotFoundContent(false, false)

    /**
     * StartRegistration sets only the first flag and StartLogin only the second. A start that
     * arrives during a request is still accepted; the screen disables both buttons instead.
     */
    override fun invoke(state: OauthNotFoundContent, action: NotFoundState): Transition<OauthNotFoundContent, NotFoundState> = when (action) {
        is StartRegistration -> Transition(OauthNotFoundContent(true, false), listOf(Effect {
            // The registration starts from the outside login's process, typed LOGIN_OAUTH.
            registration.initRegistration(RegistrationLoginOauthRequest(RegistrationType.LOGIN_OAUTH, action.processId))
                .fold({ RegistrationSuccess(it) }, { RegistrationFailure(it.asFailure()) })
        }, nextAction))
        is StartLogin -> Transition(OauthNotFoundContent(false, true), listOf(Effect {
            // Continuing the same process answers the next login step. An error of any type
            // becomes a Failure through asFailure.
            loginApi.continueLogin(action.processId).fold({ LoginSuccess(it) }, { LoginFailure(it.asFailure()) })
        }, nextAction))
        is LoginSuccess -> show(ShowNextStep(action.process))
        is EnrollmentSuccess -> show(ShowNextStep(action.process))
        is RegistrationSuccess -> show(ShowNextRegistrationStep(action.process))
        is LoginFailure -> show(ShowFailure(action.failure))
        is RegistrationFailure -> show(ShowFailure(action.failure))
        is EnrollmentFailure -> show(ShowFailure(action.failure))
        else -> Transition(state, listOf(nextAction))
    }

    /**
     * Resets to idle whatever was running, emits the effect, then waits for the next action.
     */
    private fun show(effect: NotFoundAction) = Transition<OauthNotFoundContent, NotFoundState>(idle, listOf(Effect { handler.showEffect(effect) }, nextAction))

    /**
     * Same wrapping as in the loading step: a Failure passes, anything else becomes a
     * TechnicalFailure caused by it.
     */
    private fun Throwable.asFailure(): Failure = this as? Failure ?: TechnicalFailure().also { it.initCause(this) }

    companion object {
        /**
         * Starts idle and only waits; nothing is requested until a button dispatches a start.
         */
        fun store(loginApi: LoginApi, registration: RegistrationRepository) = Store<OauthNotFoundContent, NotFoundState, NotFoundAction>(
            "OauthNotFound",
            { h: Handler2<OauthNotFoundContent, NotFoundState, NotFoundAction> ->
                Transition<OauthNotFoundContent, NotFoundState>(OauthNotFoundContent(false, false), listOf(Effect { h.source() }))
            },
            { h: Handler2<OauthNotFoundContent, NotFoundState, NotFoundAction> -> OauthNotFoundLogic(loginApi, registration, h) }
        )
    }
}
