/*
 * When invoked, sends the fixed CloseAction to the reducer's sendCodeHandler.
 */
package ru.evtatia.sdk.auth.phone.confirm.impl

import ru.evtatia.sdk.auth.phone.confirm.CloseAction

internal class NoInputDismissLambda(
    private val reducer: SmsCodeConfirmReducer
) : suspend () -> Any? {
    /**
     * The block body makes invoke return Unit, not the handler's result.
     */
    override suspend fun invoke() {
        reducer.sendCodeHandler(CloseAction)
    }
}
