/*
 * Wraps a confirm-code request as a suspend effect, run in the Confirm state, that returns the
 * action produced by the reducer's actions.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm

class ConfirmCodeEffect(
    private val reducer: SmsConfirmReducer,
    private val confirmState: SmsConfirm.State.Confirm,
    private val confirmAction: SmsConfirm.Action
) : suspend () -> SmsConfirm.Action {

    /**
     * The cast holds because the reducer builds this only for ConfirmCode actions; attemptsLeft is
     * passed unchanged.
     */
    override suspend operator fun invoke() = reducer.actions.confirmCode(
        confirmState.processId,
        (confirmAction as SmsConfirm.Action.ConfirmCode).code,
        confirmState.session.attemptsLeft
    )
}
