/*
 * Exposes sending CloseAction through the reducer's sendCodeHandler as a no-argument suspend
 * function.
 */
package ru.evtatia.sdk.auth.phone.confirm.impl

import ru.evtatia.sdk.auth.phone.confirm.CloseAction

internal class ConfirmEmptyLambda(
    private val handlers: SmsCodeConfirmReducer,
) : suspend () -> Any? {
    override suspend fun invoke() {
        handlers.sendCodeHandler(CloseAction)
    }
}
