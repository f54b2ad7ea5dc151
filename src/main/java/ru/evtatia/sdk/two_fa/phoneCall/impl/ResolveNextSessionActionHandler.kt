package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

/**
 * Decides from content alone, without an interactor call; any non-null nextSessionType forwards.
 */
internal class ResolveNextSessionActionHandler(
    private val reducer: PhoneCallReducer,
    private val content: PhoneCall.State.Content
) : suspend () -> PhoneCall.Action {
    // Forward to the next session when one is available, otherwise restart the current one.
    override suspend operator fun invoke(): PhoneCall.Action =
        if (content.nextSessionType != null) {
            PhoneCall.Action.ForwardToNextAvailableSession
        } else {
            PhoneCall.Action.RestartSession
        }
}
