/*
 * Drives a phone-call code confirmation as a state machine: each call takes the current State and
 * an Action and returns an h_2 built from the resulting state and a list. Init goes to Content or
 * InitialError depending on the session start result, Content collects the code and enters Confirm
 * once it is complete, and Confirm goes to Error on a rejected code or back to Content on a
 * technical failure. RestartSession sends Content, Error and InitialError back to Init. Handler
 * objects are constructed with this reducer and reach showState, showEffect and interactor through
 * it.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import effects.EffectLists
import ru.evtatia.sdk.march.a_2
import ru.evtatia.sdk.march.c_2
import ru.evtatia.sdk.march.d_2
import ru.evtatia.sdk.march.g_2
import ru.evtatia.sdk.march.h_2
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall.Action
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall.AnalyticsLogger
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall.Effect
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall.State

/**
 * showState and source both return the next Action, showEffect returns nothing, and interactor is
 * only read here by ConfirmCodeEffect.
 */
internal class PhoneCallReducer(
    val showState: suspend (State) -> Action,
    val showEffect: suspend (Effect) -> Unit,
    val source: suspend () -> Action,
    val interactor: PhoneCallDependencies,
    val analyticsLogger: AnalyticsLogger?
) : (State, Action) -> h_2<State, Action> {

    // The handler classes call the state and effect senders by these names
    val stateUpdater get() = showState
    val effectHandler get() = showEffect

    /**
     * Dispatches on the state first, and each private function then picks a branch by action.
     */
    override fun invoke(state: State, action: Action): h_2<State, Action> {
        // The logger, when present, sees every incoming pair before dispatch, including ignored
        // actions.
        analyticsLogger?.invoke(state, action)
        return when (state) {
            is State.Init -> reduceInit(state, action)
            is State.InitialError -> reduceInitialError(state, action)
            is State.Confirm -> reduceConfirmProcess(state, action)
            is State.Content -> reduceContent(state, action)
            is State.Error -> reduceError(state, action)
        }
    }

    /**
     * Only the session start result leaves Init: success opens Content with the action's session
     * and an empty code, and failure is kept in InitialError; both carry over processId and
     * nextSessionType.
     */
    private fun reduceInit(state: State.Init, action: Action): h_2<State, Action> =
        when (action) {
            is Action.SessionStartSuccess -> {
                val builder = g_2<State, Action>(
                    State.Content(
                        processId = state.processId,
                        session = action.session,
                        code = "",
                        nextSessionType = state.nextSessionType
                    )
                )
                a_2.b(builder, LogStateHandler(this, builder))
                h_2(builder.a, builder.b)
            }
            is Action.SessionStartFail -> {
                val builder = g_2<State, Action>(
                    State.InitialError(
                        processId = state.processId,
                        failure = action.failure,
                        nextSessionType = state.nextSessionType
                    )
                )
                a_2.b(builder, ReportStateHandler(this, builder))
                h_2(builder.a, builder.b)
            }
            // Unhandled actions keep the state and only listen to the source
            else -> h_2(state, EffectLists.ofSource(source))
        }

    /**
     * Only RestartSession leaves InitialError, returning to Init with the same processId and
     * nextSessionType.
     */
    private fun reduceInitialError(state: State.InitialError, action: Action): h_2<State, Action> =
        when (action) {
            is Action.RestartSession -> {
                val builder = g_2<State, Action>(
                    State.Init(
                        processId = state.processId,
                        nextSessionType = state.nextSessionType
                    )
                )
                a_2.b(builder, NotifyStateHandler(this, builder))
                // This handler is built from the old InitialError state rather than the new Init
                // builder.
                a_2.b(builder, RestartStateLoadFromSavedInitErrorEffect(this, state))
                h_2(builder.a, builder.b)
            }
            else -> h_2(state, EffectLists.ofSource(source))
        }

    /**
     * Error allows a restart, a fresh code entry or a move to another session; the session held
     * here already has the attemptsLeft reported by the failed confirmation.
     */
    private fun reduceError(state: State.Error, action: Action): h_2<State, Action> =
        when (action) {
            is Action.RestartSession -> {
                val builder = g_2<State, Action>(
                    State.Init(
                        processId = state.processId,
                        nextSessionType = state.nextSessionType
                    )
                )
                a_2.b(builder, RenderStateHandler(this, builder))
                a_2.b(builder, ResendCodeAfterErrorHandler(this, state))
                h_2(builder.a, builder.b)
            }
            is Action.CodeChanged -> {
                // Typing after an error returns to Content with the new code and the reduced
                // attempts count kept in state.session.
                val builder = g_2<State, Action>(
                    State.Content(
                        processId = state.processId,
                        session = state.session,
                        code = action.code,
                        nextSessionType = state.nextSessionType
                    )
                )
                a_2.b(builder, SubmitStateHandler(this, builder))
                a_2.b(builder, MapCodeChangedActionHandler(this, action, state))
                h_2(builder.a, builder.b)
            }
            is Action.NextAvailableSession -> h_2(
                state,
                arrayListOf(c_2(ResolveNextSessionFromErrorHandler(this, state)), c_2(source))
            )
            is Action.ForwardToNextAvailableSession -> h_2(
                state,
                arrayListOf(d_2(OpenNextSessionFromErrorHandler(this, state)), c_2(source))
            )
            else -> h_2(state, EffectLists.ofSource(source))
        }

    /**
     * A CodeChanged action keeps the state and lets CodeChangedMapper pick the follow-up: with
     * codeLength 6, "1234" gives UpdateCode, which only replaces the code, while "123456" gives
     * ConfirmCode, which enters Confirm.
     */
    private fun reduceContent(state: State.Content, action: Action): h_2<State, Action> =
        when (action) {
            is Action.UpdateCode -> {
                val builder = g_2<State, Action>(state.copy(code = action.code))
                a_2.b(builder, SubmitStateHandler(this, builder))
                h_2(builder.a, builder.b)
            }
            is Action.ConfirmCode -> {
                // The full code is stored in Confirm, and ConfirmCodeHandler receives the action
                // together with the previous Content state.
                val builder = g_2<State, Action>(
                    State.Confirm(
                        processId = state.processId,
                        session = state.session,
                        code = action.code,
                        nextSessionType = state.nextSessionType
                    )
                )
                a_2.b(builder, StateResendEffect(this, builder))
                a_2.b(builder, ConfirmCodeHandler(action, state, this))
                h_2(builder.a, builder.b)
            }
            is Action.RestartSession -> {
                val builder = g_2<State, Action>(
                    State.Init(
                        processId = state.processId,
                        nextSessionType = state.nextSessionType
                    )
                )
                a_2.b(builder, NotifyStateHandler(this, builder))
                a_2.b(builder, ResendCodeHandler(this, state))
                h_2(builder.a, builder.b)
            }
            is Action.CodeChanged -> h_2(
                state,
                arrayListOf(c_2(CodeChangedMapper(action, state, this)), c_2(source))
            )
            is Action.NextAvailableSession -> h_2(
                state,
                arrayListOf(c_2(ResolveNextSessionActionHandler(this, state)), c_2(source))
            )
            is Action.ForwardToNextAvailableSession -> h_2(
                state,
                arrayListOf(d_2(OpenNextSessionEffectHandler(this, state)), c_2(source))
            )
            else -> h_2(state, EffectLists.ofSource(source))
        }

    /**
     * ConfirmCode and ConfirmSuccess keep the state and only schedule work; only ConfirmFail and
     * TechnicalFail produce a new state.
     */
    private fun reduceConfirmProcess(state: State.Confirm, action: Action): h_2<State, Action> =
        when (action) {
            is Action.ConfirmCode -> h_2(
                state,
                arrayListOf(c_2(ConfirmCodeEffect(this, state, action)), c_2(source))
            )
            is Action.ConfirmSuccess -> h_2(
                state,
                arrayListOf(d_2(ConfirmSuccessEffect(this)), c_2(source))
            )
            is Action.ConfirmFail -> {
                // A rejected code clears the code and takes attemptsLeft from the action; that
                // count passes through Error and Content into the next ConfirmCodeEffect, e.g. 3
                // before, 2 reported, 2 sent next time.
                val builder = g_2<State, Action>(
                    State.Error(
                        processId = state.processId,
                        session = state.session.copy(attemptsLeft = action.attemptsLeft),
                        code = "",
                        failure = action.failure,
                        nextSessionType = state.nextSessionType
                    )
                )
                a_2.b(builder, StateHolderEffect(this, builder))
                h_2(builder.a, builder.b)
            }
            is Action.TechnicalFail -> {
                // A technical failure returns to Content with an empty code but leaves the
                // session, and so attemptsLeft, unchanged, unlike ConfirmFail.
                val builder = g_2<State, Action>(
                    State.Content(
                        processId = state.processId,
                        session = state.session,
                        code = "",
                        nextSessionType = state.nextSessionType
                    )
                )
                // ShowFailureEffect casts the action to TechnicalFail, so it is only created in
                // this branch; it goes through a_2.d while the state handler goes through a_2.b.
                a_2.d(builder, ShowFailureEffect(this, action))
                a_2.b(builder, StateForwardEffect(this, builder))
                h_2(builder.a, builder.b)
            }
            else -> h_2(state, EffectLists.ofSource(source))
        }
}
