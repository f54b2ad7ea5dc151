/*
 * Holds an event and, when invoked as a suspend function, passes it to the reducer's
 * submitConfirmation dependency.
 */
package ru.evtatia.sdk.auth.phone.confirm.impl

import ru.evtatia.sdk.auth.phone.confirm.ChangePhoneInput
import ru.evtatia.sdk.auth.phone.confirm.ConfirmEvent

internal class InputEventResendLambda(
    private val reducer: SmsCodeConfirmReducer,
    private val event: ConfirmEvent
) : suspend () -> Any? {
    /**
     * The event must be a ChangePhoneInput or the cast throws ClassCastException, and the
     * dependency's result is returned.
     */
    override suspend fun invoke() = reducer.dependencies.submitConfirmation(event as ChangePhoneInput)
}
