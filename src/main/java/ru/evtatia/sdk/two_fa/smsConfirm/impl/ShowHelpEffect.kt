package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm

/**
 * Dispatches the help effect via state handler.
 */
internal class ShowHelpEffect(
    private val handlers: SmsConfirmReducer
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        // ShowHelp goes through stateHandler as an effect, carrying no state.
        handlers.stateHandler(SmsConfirm.Effect.ShowHelp)
    }
}
