/*
 * Maps a CodeChanged event to the next confirm event using the code length and the injected clock.
 * For example, with secretLength 6 the code "123" gives CodeInvalid, and a six-digit code gives
 * CodeValid only before expireAt.
 */
package ru.evtatia.sdk.auth.phone.confirm.impl

import ru.evtatia.sdk.auth.phone.confirm.CodeChanged
import ru.evtatia.sdk.auth.phone.confirm.CodeInvalid
import ru.evtatia.sdk.auth.phone.confirm.CodeValid
import ru.evtatia.sdk.auth.phone.confirm.ConfirmEvent
import ru.evtatia.sdk.auth.phone.confirm.PhoneConfirmReady

internal class ConfirmPhoneLambda(
    private val outer: SmsCodeConfirmReducer,
    private val input: ConfirmEvent
) : suspend () -> ConfirmEvent {

    override suspend fun invoke(): ConfirmEvent {
        // Unchecked cast: any other event type throws ClassCastException.
        val event = input as CodeChanged
        val code = event.value
        return when {
            code.length < event.secretLength -> CodeInvalid(code)
            else -> {
                // Longer codes land here too; an expiry equal to or before now gives
                // PhoneConfirmReady.
                if (event.expireAt.isAfter(outer.dependencies.clock.now())) CodeValid(
                    value = code,
                    processId = event.processId,
                    processType = event.processType
                ) else PhoneConfirmReady
            }
        }
    }
}
