/*
 * On invocation, feeds the holder's state into the reducer's enterCodeHandler and returns that
 * result.
 */
package ru.evtatia.sdk.auth.phone.confirm.impl

import ru.evtatia.sdk.march.StateHolder

internal class InputValueRetryLambda(
    private val reducer: SmsCodeConfirmReducer,
    private val stateHolder: StateHolder<*>
) : suspend () -> Any? {
    /**
     * The state is taken from the holder at call time, not at construction.
     */
    override suspend fun invoke() = reducer.enterCodeHandler(stateHolder.state)
}
