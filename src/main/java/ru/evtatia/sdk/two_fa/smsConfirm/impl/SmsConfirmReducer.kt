/*
 * Transition function of the SMS confirmation flow: it takes the current state and an incoming
 * action and returns the next state plus the effects to run. Most branches build the next state in
 * a StateHolder, register sync or async effects on it, and return the holder's state and effects
 * as a Transition. Unhandled pairs keep the state and schedule only effectSink, which yields the
 * next action. Effects receive this reducer so they can reach actions, stateHandler and
 * effectSink.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import effects.EffectLists
import ru.evtatia.sdk.march.AsyncEffect
import ru.evtatia.sdk.march.StateHolder
import ru.evtatia.sdk.march.SyncEffect
import ru.evtatia.sdk.march.Transition
import ru.evtatia.sdk.march.addAsyncEffect
import ru.evtatia.sdk.march.addSyncEffect
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm

/** @suppress */
class SmsConfirmReducer(
    val actionHandler: suspend (state: SmsConfirm.State) -> SmsConfirm.Action,
    val stateHandler: suspend (effect: SmsConfirm.Effect) -> Unit,
    val effectSink: suspend () -> SmsConfirm.Action,
    val actions: SmsConfirmViewState,
    val analyticsLogger: SmsConfirm.AnalyticsLogger?
) : (SmsConfirm.State, SmsConfirm.Action) -> Transition<SmsConfirm.State, SmsConfirm.Effect> {

    /** Shows [state] and waits for the screen's next action. */
    suspend fun showState(state: SmsConfirm.State) = actionHandler(state)

    override operator fun invoke(state: SmsConfirm.State, action: SmsConfirm.Action): Transition<SmsConfirm.State, SmsConfirm.Effect> {
        // Every state/action pair is logged before the transition, including pairs that end up
        // ignored.
        analyticsLogger?.invoke(state, action)
        // Covers Init, InitialError, Confirm, Content and Error; each inner else keeps the state
        // and only re-arms effectSink.
        return when(state) {
            is SmsConfirm.State.Init -> when(action) {
                is SmsConfirm.Action.SessionStartSuccess -> {
                    // A started session enters Content with an empty code and the processId from
                    // Init.
                    val content = SmsConfirm.State.Content(
                        processId = state.processId,
                        session = action.session,
                        code = ""
                    )
                    val holder = StateHolder(content)
                    addSyncEffect(holder, SessionStartSuccessEffect(this, holder))
                    // The Transition carries the holder's state together with the effects
                    // registered on it.
                    Transition(holder.state, holder.effects)
                }
                is SmsConfirm.Action.SessionStartFail -> {
                    // A failed start moves to InitialError and keeps the failure; from there only
                    // RestartSession leads on.
                    val error = SmsConfirm.State.InitialError(state.processId, action.failure)
                    val holder = StateHolder(error)
                    addSyncEffect(holder, SessionStartFailEffect(this, holder))
                    Transition(holder.state, holder.effects)
                }
                else -> Transition(state, EffectLists.ofSource(effectSink))
            }
            is SmsConfirm.State.InitialError -> when(action) {
                is SmsConfirm.Action.RestartSession -> {
                    // Restart returns to Init with the same processId; one effect gets the new
                    // holder and the other gets the old InitialError state.
                    val nextState = SmsConfirm.State.Init(state.processId)
                    val holder = StateHolder(nextState)
                    addSyncEffect(holder, RestartSessionEffect(this, holder))
                    addSyncEffect(holder, RestartInitialErrorEffect(this, state))
                    Transition(holder.state, holder.effects)
                }
                else -> Transition(state, EffectLists.ofSource(effectSink))
            }
            is SmsConfirm.State.Confirm -> when(action) {
                is SmsConfirm.Action.ConfirmCode -> {
                    // ConfirmCode leaves Confirm unchanged: the request runs, then effectSink
                    // waits for a result action, such as the ConfirmSuccess, ConfirmFail or
                    // TechnicalFail that SessionRepositoryActions produces.
                    Transition(state, listOf(SyncEffect(ConfirmCodeEffect(this, state, action)), SyncEffect(effectSink)))
                }
                is SmsConfirm.Action.ConfirmSuccess -> {
                    // Success stays in Confirm; ConfirmSuccessEffect runs asynchronously while
                    // effectSink keeps listening.
                    Transition(state, listOf(AsyncEffect(ConfirmSuccessEffect(this)), SyncEffect(effectSink)))
                }
                is SmsConfirm.Action.ConfirmFail -> {
                    // A rejected code moves to Error with the code cleared and attemptsLeft taken
                    // from the action, for example 2 after an InvalidSecretFailure at 3.
                    val error = SmsConfirm.State.Error(
                        processId = state.processId,
                        session = state.session.copy(attemptsLeft = action.attemptsLeft),
                        code = "",
                        failure = action.failure
                    )
                    val holder = StateHolder(error)
                    addSyncEffect(holder, ForwardStateEffectA(this, holder))
                    Transition(holder.state, holder.effects)
                }
                is SmsConfirm.Action.TechnicalFail -> {
                    // A technical failure returns to Content with an empty code and unchanged
                    // attempts; the failure goes to an async effect and is not stored in state.
                    val content = SmsConfirm.State.Content(state.processId, state.session, "")
                    val holder = StateHolder(content)
                    addAsyncEffect(holder, ShowTechnicalFailureEffect(this, action))
                    addSyncEffect(holder, ForwardStateEffectB(this, holder))
                    Transition(holder.state, holder.effects)
                }
                else -> Transition(state, EffectLists.ofSource(effectSink))
            }
            is SmsConfirm.State.Content -> when(action) {
                is SmsConfirm.Action.CodeChanged -> {
                    // CodeChanged keeps Content as is; ResolveCodeChangeAction runs before
                    // effectSink.
                    Transition(state, listOf(SyncEffect(ResolveCodeChangeAction(this, action, state)), SyncEffect(effectSink)))
                }
                is SmsConfirm.Action.ConfirmCode -> {
                    // Submitting moves to Confirm with the submitted code; the request effect gets
                    // the previous Content state and the action.
                    val nextState = SmsConfirm.State.Confirm(state.processId, state.session , action.code)
                    val holder = StateHolder(nextState)
                    addSyncEffect(holder, ForwardStateEffectC(this, holder))
                    addSyncEffect(holder, ConfirmCodeRequest(this, state, action))
                    Transition(holder.state, holder.effects)
                }
                is SmsConfirm.Action.RestartSession -> {
                    // Restart from Content drops back to Init with the same processId.
                    val nextState = SmsConfirm.State.Init(state.processId)
                    val holder = StateHolder(nextState)
                    addSyncEffect(holder, ForwardStateEffectD(this, holder))
                    addSyncEffect(holder, ResendCodeRequest(this, state))
                    Transition(holder.state, holder.effects)
                }
                is SmsConfirm.Action.UpdateCode -> {
                    // UpdateCode replaces only the code and keeps processId and session.
                    val nextState = state.copy(code = action.code)
                    val holder = StateHolder(nextState)
                    addSyncEffect(holder, ForwardStateEffectE(this, holder))
                    Transition(holder.state, holder.effects)
                }
                is SmsConfirm.Action.ShowHelp -> {
                    // Help runs asynchronously, so the state stays the same and effectSink keeps
                    // listening.
                    Transition(state, listOf(AsyncEffect(ShowHelpEffect(this)), SyncEffect(effectSink)))
                }
                else -> Transition(state, EffectLists.ofSource(effectSink))
            }
            is SmsConfirm.State.Error -> when(action) {
                is SmsConfirm.Action.CodeChanged -> {
                    // Typing after an error returns to Content with the new code, which drops the
                    // stored failure.
                    val nextState = SmsConfirm.State.Content(state.processId, state.session, action.code)
                    val holder = StateHolder(nextState)
                    addSyncEffect(holder, ForwardStateEffectF(this, holder))
                    addSyncEffect(holder, ResolveErrorCodeChangeAction(this, action, state))
                    Transition(holder.state, holder.effects)
                }
                is SmsConfirm.Action.RestartSession -> {
                    // Restart from Error goes back to Init; RestartErrorEffect gets the old Error
                    // state.
                    val nextState = SmsConfirm.State.Init(state.processId)
                    val holder = StateHolder(nextState)
                    addSyncEffect(holder, ForwardStateEffectG(this, holder))
                    addSyncEffect(holder, RestartErrorEffect(this, state))
                    Transition(holder.state, holder.effects)
                }
                is SmsConfirm.Action.ShowHelp -> {
                    // As in Content, help runs asynchronously alongside effectSink with no state
                    // change.
                    Transition(state, listOf(AsyncEffect(ShowErrorHelpEffect(this)), SyncEffect(effectSink)))
                }
                else -> Transition(state, EffectLists.ofSource(effectSink))
            }
        }
    }
}
