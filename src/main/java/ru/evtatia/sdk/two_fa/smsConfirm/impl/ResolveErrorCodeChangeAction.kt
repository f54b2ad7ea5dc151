/*
 * Same decision as for the content state, but the expected code length is taken from the error
 * state's session.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm

/**
 * Resolves next action during code change: either [SmsConfirm.Action.UpdateCode] or
 * [SmsConfirm.Action.ConfirmCode], depending on [error.session.codeLength] value.
 */
internal class ResolveErrorCodeChangeAction(
    private val handlers: SmsConfirmReducer,
    private val action: SmsConfirm.Action,
    private val error: SmsConfirm.State.Error
) : suspend () -> SmsConfirm.Action {

    override suspend operator fun invoke(): SmsConfirm.Action {
        // Any action other than CodeChanged makes this cast throw.
        val code = (action as SmsConfirm.Action.CodeChanged).code
        val codeLength = error.session.codeLength
        // With codeLength 4, "12" or "12345" gives UpdateCode and "1234" gives ConfirmCode.
        return if (code.length == codeLength) {
            SmsConfirm.Action.ConfirmCode(code)
        } else {
            SmsConfirm.Action.UpdateCode(code)
        }
    }
}
