package ru.evtatia.sdk.two_fa.emailConfirm

import ru.evtatia.sdk.two_fa.api.ProcessType
import ru.evtatia.sdk.two_fa.domain.SessionEmail
import ru.evtatia.sdk.two_fa.exception.AuthFailure

/** The e-mail-code confirmation: its states, the actions that move it and the effects it sends to the screen. */
object EmailConfirm {
    sealed class State {
        abstract val processId: String

        data class Init(override val processId: String) : State()

        data class InitialError(override val processId: String, val failure: AuthFailure) : State()

        /** The code is being entered; the confirm action is enabled once it is long enough. */
        data class Content(
            override val processId: String, val session: SessionEmail, val confirmCode: String, val enableConfirmAction: Boolean
        ) : State()

        data class Confirm(override val processId: String, val session: SessionEmail, val confirmCode: String) : State()

        data class Error(override val processId: String, val session: SessionEmail, val confirmCode: String, val failure: AuthFailure) : State()
    }

    sealed class Action {
        data class SessionStartSuccess(val sessionEmail: SessionEmail) : Action()
        data class SessionStartFail(val failure: AuthFailure) : Action()
        object RestartSession : Action()
        data class CodeChanged(val code: String) : Action()
        data class UpdateCode(val confirmCode: String, val enableConfirmAction: Boolean) : Action()
        object ConfirmCode : Action()
        object ConfirmSuccess : Action()
        data class ConfirmFail(val failure: AuthFailure, val attemptsLeft: Int) : Action()
        data class TechnicalFailure(val failure: AuthFailure) : Action()
        object ShowHelp : Action()
        data class SendAnalyticsForScreen(val processType: ProcessType) : Action()
    }

    sealed class Effect {
        object FinishWithSuccess : Effect()
        object NavigateToHelp : Effect()
        data class ShowFailure(val failure: AuthFailure) : Effect()
    }

    /** Sees every state and action pair before the transition. */
    fun interface AnalyticsLogger {
        fun invoke(state: State, action: Action)
    }
}
