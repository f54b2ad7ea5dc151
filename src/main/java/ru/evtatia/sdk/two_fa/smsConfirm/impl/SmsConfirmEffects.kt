/*
 * Holds the suspend effects that the SMS reducer runs. Three effects add nothing to
 * ShowHeldStateEffect, so each of them calls handlers.showState in the same way.
 * RestartErrorEffect delegates to RestartInitialErrorEffect, so both start the session again with
 * the processId of the state they hold. ShowErrorHelpEffect produces no action; it sends the
 * ShowHelp effect through stateHandler instead.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.march.g_2
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm

/** Shows the state that the transition ends in. */
internal open class ShowHeldStateEffect(
    private val handlers: SmsConfirmReducer,
    private val builder: g_2<SmsConfirm.State, SmsConfirm.Action>
) : suspend () -> SmsConfirm.Action {
    override suspend operator fun invoke() = handlers.showState(builder.a)
}

internal class SessionStartSuccessEffect(handlers: SmsConfirmReducer, builder: g_2<SmsConfirm.State, SmsConfirm.Action>) :
    ShowHeldStateEffect(handlers, builder)

internal class SessionStartFailEffect(handlers: SmsConfirmReducer, builder: g_2<SmsConfirm.State, SmsConfirm.Action>) :
    ShowHeldStateEffect(handlers, builder)

internal class RestartSessionEffect(handlers: SmsConfirmReducer, builder: g_2<SmsConfirm.State, SmsConfirm.Action>) :
    ShowHeldStateEffect(handlers, builder)

/** Starts the session again for the process of the state it left. */
internal class RestartInitialErrorEffect(
    private val handlers: SmsConfirmReducer,
    private val state: SmsConfirm.State
) : suspend () -> SmsConfirm.Action {
    override suspend operator fun invoke() = handlers.actions.startSession(state.processId)
}

/**
 * Delegation with by makes this behave exactly like RestartInitialErrorEffect for the same state.
 */
internal class RestartErrorEffect(handlers: SmsConfirmReducer, state: SmsConfirm.State) : suspend () -> SmsConfirm.Action by RestartInitialErrorEffect(handlers, state)

internal class ShowErrorHelpEffect(private val handlers: SmsConfirmReducer) : suspend () -> Unit {
    /**
     * Returns Unit, so this effect feeds no action back into the store.
     */
    override suspend operator fun invoke() = handlers.stateHandler(SmsConfirm.Effect.ShowHelp)
}
