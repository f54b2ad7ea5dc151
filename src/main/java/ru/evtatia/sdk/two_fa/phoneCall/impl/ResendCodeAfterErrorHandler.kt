/*
 * Asks the reducer's interactor to resend the code for the error state's process id and returns
 * the action it yields.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal class ResendCodeAfterErrorHandler(
    private val reducer: PhoneCallReducer,
    private val error: PhoneCall.State.Error
) : suspend () -> PhoneCall.Action {
    override suspend operator fun invoke(): PhoneCall.Action = reducer.interactor.resendCode(processId = error.processId)
}
