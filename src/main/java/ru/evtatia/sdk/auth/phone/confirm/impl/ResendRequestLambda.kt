/*
 * When invoked, wraps the process of a held ConfirmPhoneSuccess in a ShowNextStep and sends that
 * to the reducer's sendCodeHandler.
 */
package ru.evtatia.sdk.auth.phone.confirm.impl

import ru.evtatia.sdk.auth.phone.confirm.ConfirmEvent
import ru.evtatia.sdk.auth.phone.confirm.ConfirmPhoneSuccess
import ru.evtatia.sdk.auth.phone.confirm.ShowNextStep

internal class ResendRequestLambda(
    private val reducer: SmsCodeConfirmReducer,
    private val event: ConfirmEvent
) : suspend () -> Any? {
    override suspend fun invoke() {
        // Any event other than ConfirmPhoneSuccess makes the cast throw ClassCastException before
        // the handler runs, and invoke returns Unit.
        reducer.sendCodeHandler(ShowNextStep((event as ConfirmPhoneSuccess).process))
    }
}
