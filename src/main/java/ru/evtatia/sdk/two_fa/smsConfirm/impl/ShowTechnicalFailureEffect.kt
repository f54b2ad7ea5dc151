/*
 * Sends a ShowFailure effect to the state handler, carrying the failure taken from a TechnicalFail
 * action.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm

/**
 * Creates technical failure notification with given failure cause.
 */
internal class ShowTechnicalFailureEffect(
    private val handlers: SmsConfirmReducer,
    private val action: SmsConfirm.Action
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        // Any action other than TechnicalFail makes this cast throw.
        handlers.stateHandler(SmsConfirm.Effect.ShowFailure((action as SmsConfirm.Action.TechnicalFail).failure))
    }
}
