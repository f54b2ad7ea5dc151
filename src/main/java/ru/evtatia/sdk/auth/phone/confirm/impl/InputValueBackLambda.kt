/*
 * When invoked as a suspend function, runs the reducer's enterCodeHandler on the holder's current
 * state.
 */
package ru.evtatia.sdk.auth.phone.confirm.impl

import ru.evtatia.sdk.march.StateHolder

internal class InputValueBackLambda(
    private val reducer: SmsCodeConfirmReducer,
    private val stateHolder: StateHolder<*>
) : suspend () -> Any? {
    /**
     * The state is read at call time, not when this object is built.
     */
    override suspend fun invoke() = reducer.enterCodeHandler(stateHolder.state)
}
