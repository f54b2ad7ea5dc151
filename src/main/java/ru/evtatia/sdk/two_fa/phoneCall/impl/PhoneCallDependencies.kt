package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.march.Handler2
import ru.evtatia.sdk.march.Store
import ru.evtatia.sdk.march.SyncEffect
import ru.evtatia.sdk.march.Transition
import ru.evtatia.sdk.two_fa.domain.SessionSms
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.exception.AuthFailure
import ru.evtatia.sdk.two_fa.exception.InvalidSecretFailure
import ru.evtatia.sdk.two_fa.exception.ValidationException2
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall
import ru.evtatia.sdk.two_fa.repository.AuthRepository

/** What the phone-call confirmation asks of the account API, answered as the next action. */
class PhoneCallDependencies(private val repository: AuthRepository) {

    /** A wrong code spends one attempt; another broken rule keeps the count. */
    suspend fun confirmCode(processId: String, code: String, attemptsLeft: Int): PhoneCall.Action =
        repository.checkAuthSession(processId, code).fold(
            onSuccess = { PhoneCall.Action.ConfirmSuccess },
            onFailure = {
                when (val e = it as AuthFailure) {
                    is InvalidSecretFailure -> PhoneCall.Action.ConfirmFail(e, attemptsLeft - 1)
                    is ValidationException2 -> PhoneCall.Action.ConfirmFail(e, attemptsLeft)
                    else -> PhoneCall.Action.TechnicalFail(e)
                }
            }
        )

    /** Starts a phone-call session: the call comes again. */
    suspend fun resendCode(processId: String): PhoneCall.Action =
        repository.startAuthSession(processId, SessionType.PHONE_CALL).fold(
            onSuccess = { PhoneCall.Action.SessionStartSuccess(it as SessionSms) },
            onFailure = { PhoneCall.Action.SessionStartFail(it as AuthFailure) }
        )
}

/** Starts the session again after it failed to start. */
internal class RestartStateLoadFromSavedInitErrorEffect(
    private val reducer: PhoneCallReducer,
    private val state: PhoneCall.State
) : suspend () -> PhoneCall.Action {
    override suspend operator fun invoke() = reducer.interactor.resendCode(state.processId)
}

/** The phone-call confirmation's start: it shows [state] and starts the session for its process. */
class PhoneCallKeys(val state: PhoneCall.State, val dependencies: PhoneCallDependencies) :
    (Handler2<PhoneCall.State, PhoneCall.Action, PhoneCall.Effect>) -> Transition<PhoneCall.State, PhoneCall.Action> {

    override fun invoke(handler: Handler2<PhoneCall.State, PhoneCall.Action, PhoneCall.Effect>) =
        Transition<PhoneCall.State, PhoneCall.Action>(
            state, listOf(SyncEffect { handler.a(state) }, SyncEffect { dependencies.resendCode(state.processId) })
        )

    companion object {
        /** The screen's store for [processId]; [nextSessionType] is offered when the call does not come. */
        @JvmStatic
        fun store(processId: String, nextSessionType: SessionType?, dependencies: PhoneCallDependencies, analyticsLogger: PhoneCall.AnalyticsLogger?) =
            Store<PhoneCall.State, PhoneCall.Action, PhoneCall.Effect>(
                "PhoneCall",
                PhoneCallKeys(PhoneCall.State.Init(processId, nextSessionType), dependencies),
                { handler: Handler2<PhoneCall.State, PhoneCall.Action, PhoneCall.Effect> ->
                    PhoneCallReducer(handler.a, handler.b, handler.c, dependencies, analyticsLogger)
                }
            )
    }
}
