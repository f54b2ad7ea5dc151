package ru.evtatia.sdk.two_fa.smsConfirm

import ru.evtatia.sdk.two_fa.api.ProcessType
import ru.evtatia.sdk.two_fa.domain.SessionSms
import ru.evtatia.sdk.two_fa.exception.AuthFailure

/** The SMS-code confirmation: its states, the actions that move it and the effects it sends to the screen. */
object SmsConfirm {
    sealed class State {
        abstract val processId: String

        /** The session is being started (the code is being sent). */
        data class Init(override val processId: String) : State()

        /** The session could not be started. */
        data class InitialError(override val processId: String, val failure: AuthFailure) : State()

        /** The code is being entered. */
        data class Content(override val processId: String, val session: SessionSms, val code: String) : State()

        /** The entered code is being checked. */
        data class Confirm(override val processId: String, val session: SessionSms, val confirmCode: String) : State()

        /** The code was wrong, or a rule of the session was broken. */
        data class Error(override val processId: String, val session: SessionSms, val code: String, val failure: AuthFailure) : State()
    }

    sealed class Action {
        data class SessionStartSuccess(val session: SessionSms) : Action()
        data class SessionStartFail(val failure: AuthFailure) : Action()
        object RestartSession : Action()
        data class CodeChanged(val code: String) : Action()
        data class UpdateCode(val code: String) : Action()
        data class ConfirmCode(val code: String) : Action()
        object ConfirmSuccess : Action()
        data class ConfirmFail(val failure: AuthFailure, val attemptsLeft: Int) : Action()
        data class TechnicalFail(val failure: AuthFailure) : Action()
        object ShowHelp : Action()
        data class SendAnalyticsForScreen(val processType: ProcessType) : Action()
    }

    sealed class Effect {
        object ConfirmSmsSuccess : Effect()
        data class ShowFailure(val failure: AuthFailure) : Effect()
        object ShowHelp : Effect()
    }

    /** Sees every state and action pair before the transition. */
    fun interface AnalyticsLogger {
        fun invoke(state: State, action: Action)
    }
}
