/*
 * Declares the entry point's types: two states that carry the process id, actions for loading the
 * context and its outcome, and effects that either go on with the allowed ways or show a failure.
 */
package ru.evtatia.sdk.two_fa.entryPoint

import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.entryPoint.presentation.ui.AuthTypeState
import ru.evtatia.sdk.two_fa.exception.AuthFailure

/** The two-factor entry point: it loads the process's context and offers the ways the server allows. */
object EntryPoint {
    sealed class State {
        abstract val processId: String

        data class Init(override val processId: String) : State()

        data class InitialError(override val processId: String, val failure: AuthFailure) : State()
    }

    sealed class Action {
        object LoadingContext : Action()
        /**
         * The options can include UNKNOWN_ENUM, which the success effect filters out before
         * navigating.
         */
        data class LoadingContextSuccess(val availableSessionOptions: List<SessionType>) : Action()
        data class LoadingContextFailed(val failure: AuthFailure) : Action()
        object RestartLoadingContext : Action()
    }

    sealed class Effect {
        /**
         * Each allowed way is wrapped in an AuthTypeState.
         */
        data class NavigateToConfirmation(val availableSessionOptions: List<AuthTypeState>) : Effect()
        data class ShowFailure(val failure: AuthFailure) : Effect()
    }
}
