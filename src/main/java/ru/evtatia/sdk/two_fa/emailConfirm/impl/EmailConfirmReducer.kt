/*
 * Turns each (state, action) pair of the email code confirmation flow into a Transition that holds
 * the next state and the effects to run. The flow goes from Init to Content or InitialError, then
 * to Confirm, and falls back to Content or Error on failure; RestartSession returns to Init. Each
 * new state is wrapped in a StateHolder, so effect blocks can read it as this.state, and the
 * Transition takes the holder's effects. An action that a state does not handle keeps the state
 * and only runs dismissEffect.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.impl

import ru.evtatia.sdk.march.AsyncEffect
import ru.evtatia.sdk.march.StateHolder
import ru.evtatia.sdk.march.SyncEffect
import ru.evtatia.sdk.march.Transition
import ru.evtatia.sdk.march.asyncEffect
import ru.evtatia.sdk.march.invoke
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm
import ru.evtatia.sdk.march.syncEffects

/**
 * The effect lambdas and the store are injected, and analyticsLogger is optional. Because the
 * class is itself a (State, Action) -> Transition function, an instance can be passed wherever
 * such a reducer function is expected.
 */
internal class EmailConfirmReducer(
    private val initEffect: suspend (EmailConfirm.State) -> EmailConfirm.Action,
    private val confirmEffect: suspend (EmailConfirm.State) -> EmailConfirm.Action,
    private val dismissEffect: suspend () -> EmailConfirm.Action,
    private val repository: EmailConfirmStore,
    private val analyticsLogger: EmailConfirm.AnalyticsLogger?
) : (EmailConfirm.State, EmailConfirm.Action) -> Transition<EmailConfirm.State, EmailConfirm.Action> {

    override fun invoke(
        state: EmailConfirm.State,
        action: EmailConfirm.Action
    ): Transition<EmailConfirm.State, EmailConfirm.Action> {
        // Every pair is logged before the transition is computed, including pairs that fall
        // through to the else branches; a null logger skips this step.
        analyticsLogger?.invoke(state, action)
        return when (state) {
            is EmailConfirm.State.Init -> when(action) {
                is EmailConfirm.Action.SessionStartSuccess -> StateHolder(
                    EmailConfirm.State.Content(state.processId, action.sessionEmail, "", enableConfirmAction = false)
                ).run {
                    // Inside the holder `this.state` is the new state, plain `state` is the incoming one.
                    this {
                        // A successful start opens Content with an empty code and the confirm
                        // action disabled, and initEffect receives that new state.
                        initEffect(this.state)
                    }
                    Transition(this.state, effects)
                }
                is EmailConfirm.Action.SessionStartFail -> StateHolder(
                    EmailConfirm.State.InitialError(state.processId, action.failure)
                ).run {
                    this {
                        initEffect(this.state)
                    }
                    Transition(this.state, effects)
                }

                else -> Transition(state, syncEffects(dismissEffect))
            }

            is EmailConfirm.State.InitialError -> when(action) {
                is EmailConfirm.Action.RestartSession -> StateHolder(
                    EmailConfirm.State.Init(state.processId)
                ).run {
                    // From InitialError a restart re-enters Init and runs initEffect on it. It
                    // then asks the store to start a new session for the same processId.
                    this {
                        initEffect(this.state)
                    }
                    this {
                        repository.startSession(state.processId)
                    }
                    Transition(this.state, effects)
                }
                else -> Transition(state, syncEffects(dismissEffect))
            }

            is EmailConfirm.State.Content -> when (action) {
                is EmailConfirm.Action.CodeChanged -> {
                    // Typing leaves the state unchanged. The store receives the raw code and the
                    // session's codeLength, and the state changes only when an UpdateCode action
                    // arrives. dismissEffect is listed after the store call.
                    Transition(state, listOf(SyncEffect {
                        repository.processCode(action.code, state.session.codeLength)
                    }, SyncEffect(dismissEffect)))
                }
                is EmailConfirm.Action.UpdateCode -> StateHolder(
                    state.copy(
                        confirmCode = action.confirmCode,
                        enableConfirmAction = action.enableConfirmAction
                    )
                ).run {
                    this {
                        confirmEffect(this.state)
                    }
                    Transition(this.state, effects)
                }
                is EmailConfirm.Action.ConfirmCode -> StateHolder(
                    EmailConfirm.State.Confirm(
                        state.processId,
                        state.session,
                        state.confirmCode
                    )
                ).run {
                    this {
                        confirmEffect(this.state)
                    }
                    this {
                        // This call reads the incoming Content state. Its processId, code and
                        // attemptsLeft are the same values that were copied into the new Confirm
                        // state.
                        repository.confirm(state.processId, state.confirmCode, state.session.attemptsLeft)
                    }
                    Transition(this.state, effects)
                }

                is EmailConfirm.Action.ShowHelp ->  Transition(state, listOf(AsyncEffect {
                    // Help changes no state. Navigation is queued as an AsyncEffect and comes
                    // before the synchronous dismissEffect in the list.
                    repository.navigateToHelp()
                }, SyncEffect(dismissEffect)))
                is EmailConfirm.Action.RestartSession -> StateHolder(
                    EmailConfirm.State.Init(state.processId)
                ).run {
                    // A restart from Content or Error runs confirmEffect, not initEffect, on the
                    // new Init state before the store restarts the session.
                    this {
                        confirmEffect(this.state)
                    }
                    this {
                        repository.startSession(state.processId)
                    }
                    Transition(this.state, effects)
                }
                else -> Transition(state, syncEffects(dismissEffect))
            }

            is EmailConfirm.State.Error -> when (action) {
                is EmailConfirm.Action.CodeChanged -> {
                    Transition(state, listOf(SyncEffect {
                        repository.processCode(action.code, state.session.codeLength)
                    }, SyncEffect(dismissEffect)))
                }
                is EmailConfirm.Action.UpdateCode -> StateHolder(
                    EmailConfirm.State.Content(
                        state.processId,
                        state.session,
                        action.confirmCode,
                        action.enableConfirmAction
                    )
                ).run {
                    // Editing the code after a failure drops the failure. The Error state becomes
                    // Content with the new code and enable flag, and the session is kept.
                    this {
                        confirmEffect(this.state)
                    }
                    Transition(this.state, effects)
                }

                is EmailConfirm.Action.ShowHelp ->  Transition(state, listOf(AsyncEffect {
                    repository.navigateToHelp()
                }, SyncEffect(dismissEffect)))
                is EmailConfirm.Action.RestartSession -> StateHolder(
                    EmailConfirm.State.Init(state.processId)
                ).run {
                    this {
                        confirmEffect(this.state)
                    }
                    this {
                        repository.startSession(state.processId)
                    }
                    Transition(this.state, effects)
                }
                else -> Transition(state, syncEffects(dismissEffect))
            }

            is EmailConfirm.State.Confirm -> when (action) {
                is EmailConfirm.Action.ConfirmSuccess -> Transition(state, listOf(AsyncEffect {
                    // On success the state stays Confirm, and finishWithSuccess is queued
                    // asynchronously ahead of dismissEffect.
                    repository.finishWithSuccess()
                }, SyncEffect(dismissEffect)))
                is EmailConfirm.Action.ConfirmFail -> StateHolder(
                    EmailConfirm.State.Error(
                        state.processId,
                        state.session.copy(attemptsLeft = action.attemptsLeft),
                        state.confirmCode,
                        action.failure
                    )
                ).run{
                    // The action's attempt count replaces the one in the session. For example, a
                    // session with attemptsLeft 3 and a ConfirmFail with 2 gives an Error whose
                    // session.attemptsLeft is 2, and the entered code is kept.
                    this {
                        confirmEffect(this.state)
                    }
                    Transition(this.state, effects)
                }

                is EmailConfirm.Action.TechnicalFailure -> StateHolder(
                    EmailConfirm.State.Content(
                        state.processId,
                        state.session,
                        state.confirmCode,
                        enableConfirmAction = true
                    )
                ).run {
                    // A technical failure returns the flow to Content with the same code and the
                    // confirm action enabled. The failure is shown through an async effect with
                    // isBlockingError = false.
                    asyncEffect {
                        repository.showFailure(action.failure, isBlockingError = false)
                    }
                    this {
                        confirmEffect(this.state)
                    }
                    Transition(this.state, effects)
                }
                else -> Transition(state, syncEffects(dismissEffect))
            }
        }
    }
}
