/*
 * Sends the ConfirmSmsSuccess effect through the reducer's stateHandler; the reducer schedules
 * this asynchronously after ConfirmSuccess.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm

class ConfirmSuccessEffect(private val reducer: SmsConfirmReducer) : suspend () -> Unit {
    override suspend operator fun invoke() {
        reducer.stateHandler(SmsConfirm.Effect.ConfirmSmsSuccess)
    }
}
