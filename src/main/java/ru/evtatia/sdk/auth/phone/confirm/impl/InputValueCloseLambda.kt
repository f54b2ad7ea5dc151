/*
 * On invocation, hands the holder's state to the reducer's enterCodeHandler and returns that
 * handler's result.
 */
package ru.evtatia.sdk.auth.phone.confirm.impl

import ru.evtatia.sdk.march.StateHolder

internal class InputValueCloseLambda(
    private val reducer: SmsCodeConfirmReducer,
    private val stateHolder: StateHolder<*>
) : suspend () -> Any? {
    /**
     * The state is read when invoke runs, not at construction.
     */
    override suspend fun invoke() = reducer.enterCodeHandler(stateHolder.state)
}
