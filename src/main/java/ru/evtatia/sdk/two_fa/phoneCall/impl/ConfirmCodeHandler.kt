/*
 * Confirms the entered code through the reducer's interactor and returns whatever action that
 * suspending call produces.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal class ConfirmCodeHandler(
    private val action: PhoneCall.Action,
    private val content: PhoneCall.State.Content,
    private val reducer: PhoneCallReducer
) : suspend () -> PhoneCall.Action {
    /**
     * The stored action must be a ConfirmCode, or the cast throws ClassCastException.
     */
    override suspend operator fun invoke(): PhoneCall.Action = reducer.interactor.confirmCode(
        processId = content.processId,
        code = (action as PhoneCall.Action.ConfirmCode).code,
        attemptsLeft = content.session.attemptsLeft
    )
}
