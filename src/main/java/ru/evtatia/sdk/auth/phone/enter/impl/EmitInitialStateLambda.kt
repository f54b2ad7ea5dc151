/*
 * Sends ProcessStartedEffect to owner.stateProducer; needs no event or context.
 */
package ru.evtatia.sdk.auth.phone.enter.impl

import ru.evtatia.sdk.auth.phone.enter.ProcessStartedEffect

internal suspend fun EmitInitialStateLambda(owner: PhoneEnterReducer) {
    owner.stateProducer(ProcessStartedEffect)
}
