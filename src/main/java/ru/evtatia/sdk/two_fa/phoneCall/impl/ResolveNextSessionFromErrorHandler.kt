package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

/**
 * Same choice as for content, read from the error state; no interactor call.
 */
internal class ResolveNextSessionFromErrorHandler(
    private val reducer: PhoneCallReducer,
    private val error: PhoneCall.State.Error
) : suspend () -> PhoneCall.Action {
    // Forward to the next session when one is available, otherwise restart the current one.
    override suspend operator fun invoke(): PhoneCall.Action =
        if (error.nextSessionType != null) {
            PhoneCall.Action.ForwardToNextAvailableSession
        } else {
            PhoneCall.Action.RestartSession
        }
}
