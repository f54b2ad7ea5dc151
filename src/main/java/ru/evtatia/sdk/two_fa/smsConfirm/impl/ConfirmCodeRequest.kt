/*
 * Wraps a confirm-code call as a suspend function object that returns the next action, or null,
 * from handlers.actions.confirmCode.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm

/**
 * Sends confirm code request.
 */
internal class ConfirmCodeRequest(
    private val handlers: SmsConfirmReducer,
    private val content: SmsConfirm.State.Content,
    private val action: SmsConfirm.Action
) : suspend () -> SmsConfirm.Action? {
    /**
     * The action must be a ConfirmCode, or the cast throws; the process id and remaining attempts
     * come from the content state.
     */
    override suspend operator fun invoke(): SmsConfirm.Action? = handlers.actions.confirmCode(
        processId = content.processId,
        code = (action as SmsConfirm.Action.ConfirmCode).code,
        attemptsLeft = content.session.attemptsLeft
    )
}
