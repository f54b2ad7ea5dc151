/*
 * Runs confirmCode on owner's actions with the Confirm state's processId, code and attemptsLeft,
 * returning the resulting action.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm

/**
 * Effect to confirm code
 */
class ConfirmCodeLambda(
    private val owner: SmsConfirmKeys,
    private val confirm: SmsConfirm.State.Confirm
) : suspend () -> SmsConfirm.Action {

    /**
     * The code comes from the Confirm state, not from an incoming action.
     */
    override suspend operator fun invoke(): SmsConfirm.Action =
        owner.actions.confirmCode(confirm.processId, confirm.confirmCode, confirm.session.attemptsLeft)
}
