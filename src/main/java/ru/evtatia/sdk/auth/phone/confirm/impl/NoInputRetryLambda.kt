/*
 * When invoked, sends the fixed ConfirmChangePhone to the reducer's sendCodeHandler.
 */
package ru.evtatia.sdk.auth.phone.confirm.impl

import ru.evtatia.sdk.auth.phone.confirm.ConfirmChangePhone

internal class NoInputRetryLambda(
    private val reducer: SmsCodeConfirmReducer
) : suspend () -> Any? {
    /**
     * The block body gives Unit as the result, whatever the handler returns.
     */
    override suspend fun invoke() {
        reducer.sendCodeHandler(ConfirmChangePhone)
    }
}
