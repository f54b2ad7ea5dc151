/*
 * Requests a code resend for the content state's process id through the interactor and returns the
 * resulting action.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal class ResendCodeHandler(
    private val reducer: PhoneCallReducer,
    private val content: PhoneCall.State.Content
) : suspend () -> PhoneCall.Action {
    override suspend operator fun invoke(): PhoneCall.Action = reducer.interactor.resendCode(processId = content.processId)
}
