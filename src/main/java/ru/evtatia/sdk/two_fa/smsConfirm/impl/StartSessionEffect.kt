/*
 * Starts a session for the processId in owner's state and returns the action that owner's actions
 * produce.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm

class StartSessionEffect(
    private val owner: SmsConfirmKeys
) : suspend () -> SmsConfirm.Action {

    override suspend operator fun invoke() = owner.actions.startSession(owner.state.processId)
}
