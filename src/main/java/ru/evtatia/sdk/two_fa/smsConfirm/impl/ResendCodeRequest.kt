/*
 * Requests a code resend by starting a new session for the current process id, returning the next
 * action or null.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm

internal class ResendCodeRequest(
    private val handlers: SmsConfirmReducer,
    private val content: SmsConfirm.State.Content
) : suspend () -> SmsConfirm.Action? {
    override suspend operator fun invoke(): SmsConfirm.Action? =
        handlers.actions.startSession(content.processId)
}
