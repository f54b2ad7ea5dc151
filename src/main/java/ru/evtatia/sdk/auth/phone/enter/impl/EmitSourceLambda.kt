/*
 * Turns a ShowFailureEvent into a ShowErrorEffect carrying the same failure and passes it to
 * owner.stateProducer.
 */
package ru.evtatia.sdk.auth.phone.enter.impl

import ru.evtatia.sdk.auth.phone.enter.PhoneEnterEvent
import ru.evtatia.sdk.auth.phone.enter.ShowErrorEffect
import ru.evtatia.sdk.auth.phone.enter.ShowFailureEvent

internal suspend fun EmitSourceLambda(
    owner: PhoneEnterReducer,
    state: PhoneEnterEvent,
) {
    owner.stateProducer(
        ShowErrorEffect(
            failure = (state as ShowFailureEvent).failure,
        ),
    )
}
