/*
 * Shows the failure carried by a TechnicalFail action as a ShowFailure effect; any other action
 * makes the cast throw.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall.Action
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall.Effect

internal class ShowFailureEffect(
    private val reducer: PhoneCallReducer,
    private val action: Action
) : suspend () -> Unit {
    override suspend operator fun invoke() = reducer.showEffect(Effect.ShowFailure((action as Action.TechnicalFail).failure))
}
