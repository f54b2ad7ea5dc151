/*
 * Calls retryRegistration on the reducer's dependencies with the process id of a ConfirmPhoneEvent
 * input and returns its result; any other input type fails the cast.
 */
package ru.evtatia.sdk.auth.phone.enter.impl

import ru.evtatia.sdk.auth.phone.enter.ConfirmPhoneEvent
import ru.evtatia.sdk.auth.phone.enter.PhoneEnterEvent

class RequestPhoneCodeStep(
    private val reducer: PhoneEnterReducer,
    private val stepInput: PhoneEnterEvent
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        return reducer.dependencies.retryRegistration((stepInput as ConfirmPhoneEvent).processId)
    }
}
