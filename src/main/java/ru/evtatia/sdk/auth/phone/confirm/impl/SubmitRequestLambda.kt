/*
 * When invoked, wraps the failure of a held TechnicalError in a ShowFailure and sends that to the
 * reducer's sendCodeHandler.
 */
package ru.evtatia.sdk.auth.phone.confirm.impl

import ru.evtatia.sdk.auth.phone.confirm.ConfirmEvent
import ru.evtatia.sdk.auth.phone.confirm.ShowFailure
import ru.evtatia.sdk.auth.phone.confirm.TechnicalError

internal class SubmitRequestLambda(
    private val reducer: SmsCodeConfirmReducer,
    private val event: ConfirmEvent
) : suspend () -> Any? {
    override suspend fun invoke() {
        // Any event other than TechnicalError makes the cast throw ClassCastException before
        // sending, and invoke returns Unit.
        reducer.sendCodeHandler(ShowFailure((event as TechnicalError).failure))
    }
}
