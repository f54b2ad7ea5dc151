/*
 * When invoked, runs the reducer's enterCodeHandler on the holder's state and returns its result.
 */
package ru.evtatia.sdk.auth.phone.confirm.impl

import ru.evtatia.sdk.march.StateHolder

internal class InputValueLambda(
    private val reducer: SmsCodeConfirmReducer,
    private val stateHolder: StateHolder<*>
) : suspend () -> Any? {
    /**
     * The state is read at each call, not stored when built.
     */
    override suspend fun invoke() = reducer.enterCodeHandler(stateHolder.state)
}
