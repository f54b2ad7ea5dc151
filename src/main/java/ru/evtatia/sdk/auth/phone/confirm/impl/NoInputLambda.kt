/*
 * When invoked, sends the fixed ConfirmLoading to the reducer's sendCodeHandler.
 */
package ru.evtatia.sdk.auth.phone.confirm.impl

import ru.evtatia.sdk.auth.phone.confirm.ConfirmLoading

internal class NoInputLambda(
    private val reducer: SmsCodeConfirmReducer
) : suspend () -> Any? {
    /**
     * The block body makes invoke return Unit, dropping any handler result.
     */
    override suspend fun invoke() {
        reducer.sendCodeHandler(ConfirmLoading)
    }
}
