/*
 * Emits an OpenNextAvailableSession effect for the error state, giving the error's nextSessionType
 * to the reducer's effectHandler and returning Unit.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal class OpenNextSessionFromErrorHandler(
    private val reducer: PhoneCallReducer,
    private val error: PhoneCall.State.Error
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        reducer.effectHandler(PhoneCall.Effect.OpenNextAvailableSession(nextSessionType = error.nextSessionType))
    }
}
