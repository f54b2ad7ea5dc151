package ru.evtatia.sdk.two_fa.phoneCall.impl

import j.ByteDecoder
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
 * Reducer for the phone-call confirmation screen: each state and action pair yields the next state
 * and the commands to run with it.
 */
internal class PhoneCallReducer(
    val showState: suspend (State) -> Action,
    val showEffect: suspend (Effect) -> Unit,
    val source: suspend () -> Action,
    val interactor: PhoneCallDependencies,
    val analyticsLogger: AnalyticsLogger?
) : (State, Action) -> h_2<State, Action> {

    override fun invoke(state: State, action: Action): h_2<State, Action> {
        // The logger, when set, sees every pair before the transition, including actions the
        // current state ignores.
        analyticsLogger?.invoke(state, action)
        // The when covers every State subtype, so a new state will not compile until it gets a
        // branch here.
        return when (state) {
            is State.Init -> reduceInit(state, action)
            is State.InitialError -> reduceInitialError(state, action)
            is State.Confirm -> reduceConfirmProcess(state, action)
            is State.Content -> reduceContent(state, action)
            is State.Error -> reduceError(state, action)
        }
    }

    private fun reduceInit(state: State.Init, action: Action): h_2<State, Action> =
        when (action) {
            is Action.SessionStartSuccess -> {
                // A started session always begins with an empty code; processId and
                // nextSessionType carry over unchanged.
                val builder = g_2<State, Action>(
                    State.Content(
                        processId = state.processId,
                        session = action.session,
                        code = "",
                        nextSessionType = state.nextSessionType
                    )
                )
                a_2.b(builder, SessionLoadedSuccessfullyEffect(this, builder))
                h_2(builder.a, builder.b)
            }
            is Action.SessionStartFail -> {
                // The failure is kept in InitialError so RestartSession can try again with the
                // same processId.
                val builder = g_2<State, Action>(
                    State.InitialError(
                        processId = state.processId,
                        failure = action.failure,
                        nextSessionType = state.nextSessionType
                    )
                )
                a_2.b(builder, SessionLoadedWithErrorEffect(this, builder))
                h_2(builder.a, builder.b)
            }
            // Unhandled actions keep the state and only listen to the source
            else -> h_2(state, ByteDecoder.commandsOf(source))
        }

    /**
     * Only RestartSession leaves this state; every other action leaves it as it is.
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
                a_2.b(builder, RestartStateLoadFromSavedInitStateEffect(this, builder))
                a_2.b(builder, RestartStateLoadFromSavedInitErrorEffect(this, state))
                h_2(builder.a, builder.b)
            }
            else -> h_2(state, ByteDecoder.commandsOf(source))
        }

    private fun reduceError(state: State.Error, action: Action): h_2<State, Action> =
        when (action) {
            is Action.RestartSession -> {
                // Restarting drops the session, code and failure; only processId and
                // nextSessionType survive into Init.
                val builder = g_2<State, Action>(
                    State.Init(
                        processId = state.processId,
                        nextSessionType = state.nextSessionType
                    )
                )
                a_2.b(builder, LogActionInBackgroundEffect(this, builder))
                a_2.b(builder, RestartStateLoadFromSavedContentAfterErrorEffect(this, state))
                h_2(builder.a, builder.b)
            }
            is Action.CodeChanged -> {
                // Typing after an error clears the failure and keeps the session, including the
                // attemptsLeft stored by ConfirmFail.
                val builder = g_2<State, Action>(
                    State.Content(
                        processId = state.processId,
                        session = state.session,
                        code = action.code,
                        nextSessionType = state.nextSessionType
                    )
                )
                a_2.b(builder, LogCodeChangingInBackgroundEffect(this, builder))
                a_2.b(builder, CodeChangedAfterErrorEffect(this, action, state))
                h_2(builder.a, builder.b)
            }
            is Action.NextAvailableSession -> h_2(
                state,
                arrayListOf(c_2(ResolveNextSessionActionFromErrorEffect(this, state)), c_2(source))
            )
            is Action.ForwardToNextAvailableSession -> h_2(
                state,
                arrayListOf(d_2(ForwardToNextAvailableSessionFromErrorEffect(this, state)), c_2(source))
            )
            else -> h_2(state, ByteDecoder.commandsOf(source))
        }

    private fun reduceContent(state: State.Content, action: Action): h_2<State, Action> =
        when (action) {
            is Action.UpdateCode -> {
                // UpdateCode only replaces the code; session, processId and nextSessionType stay
                // as they are.
                val builder = g_2<State, Action>(state.copy(code = action.code))
                a_2.b(builder, SubmitStateFromSavedContentEffect(this, builder))
                h_2(builder.a, builder.b)
            }
            is Action.ConfirmCode -> {
                // Confirm takes the code from the action, not the code held in Content.
                val builder = g_2<State, Action>(
                    State.Confirm(
                        processId = state.processId,
                        session = state.session,
                        code = action.code,
                        nextSessionType = state.nextSessionType
                    )
                )
                a_2.b(builder, StateResendEffect(this, builder))
                a_2.b(builder, RequestConfirmCodeAndUpdateCodeSessionEffect(action, state, this))
                h_2(builder.a, builder.b)
            }
            is Action.RestartSession -> {
                val builder = g_2<State, Action>(
                    State.Init(
                        processId = state.processId,
                        nextSessionType = state.nextSessionType
                    )
                )
                a_2.b(builder, RestartStateLoadFromSavedContentEffect(this, builder))
                a_2.b(builder, ShowPlannedPhoneAndClearCodeInputEffect(this, state))
                h_2(builder.a, builder.b)
            }
            is Action.CodeChanged -> h_2(
                state,
                arrayListOf(c_2(CodeChangedMapper(action, state, this)), c_2(source))
            )
            is Action.NextAvailableSession -> h_2(
                state,
                arrayListOf(c_2(ResolveNextSessionActionEffect(this, state)), c_2(source))
            )
            is Action.ForwardToNextAvailableSession -> h_2(
                state,
                arrayListOf(d_2(ForwardToNextAvailableSessionEffect(this, state)), c_2(source))
            )
            else -> h_2(state, ByteDecoder.commandsOf(source))
        }

    /**
     * ConfirmCode in this state reruns the confirm call with the processId and attemptsLeft held
     * in Confirm.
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
                // A rejected code empties the input and stores the attemptsLeft from the failure,
                // so the next confirm sends the reduced count.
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
                // A technical failure returns to Content with an empty code but leaves the session
                // and its attemptsLeft untouched.
                val builder = g_2<State, Action>(
                    State.Content(
                        processId = state.processId,
                        session = state.session,
                        code = "",
                        nextSessionType = state.nextSessionType
                    )
                )
                a_2.d(builder, ShowFailureEffect(this, action))
                a_2.b(builder, StateForwardEffect(this, builder))
                h_2(builder.a, builder.b)
            }
            else -> h_2(state, ByteDecoder.commandsOf(source))
        }
}
