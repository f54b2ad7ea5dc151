/*
 * Emits an OpenNextAvailableSession effect through the reducer's effectHandler, carrying the
 * content state's nextSessionType, and returns Unit rather than an action.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal class OpenNextSessionEffectHandler(
    private val reducer: PhoneCallReducer,
    private val content: PhoneCall.State.Content
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        reducer.effectHandler(PhoneCall.Effect.OpenNextAvailableSession(nextSessionType = content.nextSessionType))
    }
}
