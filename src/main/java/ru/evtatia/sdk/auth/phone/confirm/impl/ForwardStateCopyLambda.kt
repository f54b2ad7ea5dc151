/*
 * Exposes the reducer's enterCodeHandler as a no-argument suspend function fed with the holder's
 * state as read at invocation.
 */
package ru.evtatia.sdk.auth.phone.confirm.impl

import ru.evtatia.sdk.march.StateHolder

internal class ForwardStateCopyLambda(
    private val handlers: SmsCodeConfirmReducer,
    private val state: StateHolder<*>,
) : suspend () -> Any? {
    override suspend fun invoke() = handlers.enterCodeHandler(state.state)
}
