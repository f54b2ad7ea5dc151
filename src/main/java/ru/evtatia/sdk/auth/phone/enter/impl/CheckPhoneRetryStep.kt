/*
 * Decides whether a phone-entry process can go on: if the input's expiry time lies before the
 * current time from the time provider, it returns ProcessExpiredEvent, otherwise a SetPhoneEvent
 * built from the event's process type, id and phone.
 */
package ru.evtatia.sdk.auth.phone.enter.impl

import ru.evtatia.sdk.auth.phone.enter.CheckExpirationEvent
import ru.evtatia.sdk.auth.phone.enter.PhoneEnterEvent
import ru.evtatia.sdk.auth.phone.enter.ProcessExpiredEvent
import ru.evtatia.sdk.auth.phone.enter.SetPhoneEvent

class CheckPhoneRetryStep(
    private val reducer: PhoneEnterReducer,
    private val stepInput: PhoneEnterEvent
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        val dependencies = reducer.dependencies
        // The cast throws ClassCastException unless the step was built with a
        // CheckExpirationEvent.
        val event = stepInput as CheckExpirationEvent
        // A null expiry never counts as expired, so it leads to SetPhoneEvent.
        val expireAt = event.expireAt
        // A process whose expiry time has already passed can't be continued
        return if (expireAt != null && expireAt.isBefore(dependencies.timeProvider.now())) {
            ProcessExpiredEvent
        } else {
            SetPhoneEvent(event.processType, event.processId, event.phone)
        }
    }
}
