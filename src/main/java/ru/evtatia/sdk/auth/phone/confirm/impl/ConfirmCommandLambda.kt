/*
 * Sends ShowNextStep, built from the event's process, through the reducer's sendCodeHandler when
 * invoked; the event must be a ForgotPhoneSuccess, otherwise the cast throws ClassCastException.
 */
package ru.evtatia.sdk.auth.phone.confirm.impl

import ru.evtatia.sdk.auth.phone.confirm.ConfirmEvent
import ru.evtatia.sdk.auth.phone.confirm.ForgotPhoneSuccess
import ru.evtatia.sdk.auth.phone.confirm.ShowNextStep

internal class ConfirmCommandLambda(
    private val handlers: SmsCodeConfirmReducer,
    private val event: ConfirmEvent,
) : suspend () -> Any? {
    override suspend fun invoke() {
        handlers.sendCodeHandler(ShowNextStep((event as ForgotPhoneSuccess).process))
    }
}
