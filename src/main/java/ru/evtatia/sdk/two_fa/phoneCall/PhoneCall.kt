/*
 * Declares the phone-call confirmation's states, actions and effects as sealed hierarchies, plus a
 * logger hook. Every state carries processId and nextSessionType, so any state, even one with no
 * session, can still offer the fallback way. Content, Confirm and Error also hold the started
 * SessionSms and the code typed so far. Init and InitialError come before any session exists.
 */
package ru.evtatia.sdk.two_fa.phoneCall

import ru.evtatia.sdk.two_fa.api.ProcessType
import ru.evtatia.sdk.two_fa.domain.SessionSms
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.exception.AuthFailure

/**
 * The phone-call confirmation: the code is told in a call to the user's phone; [State.nextSessionType]
 * is the way offered when the call does not come.
 */
object PhoneCall {
    sealed class State {
        abstract val processId: String
        abstract val nextSessionType: SessionType?

        data class Init(override val processId: String, override val nextSessionType: SessionType?) : State()

        /**
         * The session failed to start. nextSessionType is kept so the fallback way stays
         * reachable.
         */
        data class InitialError(override val processId: String, val failure: AuthFailure, override val nextSessionType: SessionType?) : State()

        data class Content(override val processId: String, val session: SessionSms, val code: String, override val nextSessionType: SessionType?) : State()

        data class Confirm(override val processId: String, val session: SessionSms, val code: String, override val nextSessionType: SessionType?) : State()

        data class Error(
            override val processId: String, val session: SessionSms, val code: String, val failure: AuthFailure,
            override val nextSessionType: SessionType?
        ) : State()
    }

    sealed class Action {
        data class SessionStartSuccess(val session: SessionSms) : Action()
        data class SessionStartFail(val failure: AuthFailure) : Action()
        object RestartSession : Action()
        data class CodeChanged(val code: String) : Action()
        data class UpdateCode(val code: String) : Action()
        data class ConfirmCode(val code: String) : Action()
        object ConfirmSuccess : Action()
        /**
         * attemptsLeft is already adjusted by the caller. PhoneCallDependencies passes the count
         * minus one for a wrong code and the unchanged count for any other validation failure.
         */
        data class ConfirmFail(val failure: AuthFailure, val attemptsLeft: Int) : Action()
        data class TechnicalFail(val failure: AuthFailure) : Action()
        object NextAvailableSession : Action()
        object ForwardToNextAvailableSession : Action()
        data class SendAnalyticsForScreen(val processType: ProcessType) : Action()
    }

    sealed class Effect {
        object ConfirmPhoneCallSuccess : Effect()
        data class ShowFailure(val failure: AuthFailure) : Effect()
        /**
         * nextSessionType is null when PhoneCallContent got SessionType.UNKNOWN_ENUM, so the
         * receiver must accept null.
         */
        data class OpenNextAvailableSession(val nextSessionType: SessionType?) : Effect()
    }

    /** Sees every state and action pair before the transition. */
    fun interface AnalyticsLogger {
        fun invoke(state: State, action: Action)
    }
}
