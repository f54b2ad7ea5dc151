/*
 * When invoked, passes the holder's state to the reducer's enterCodeHandler and returns what it
 * yields.
 */
package ru.evtatia.sdk.auth.phone.confirm.impl

import ru.evtatia.sdk.march.StateHolder

internal class InputValueKeyboardLambda(
    private val reducer: SmsCodeConfirmReducer,
    private val stateHolder: StateHolder<*>
) : suspend () -> Any? {
    /**
     * The state is fetched at call time, not captured in the constructor.
     */
    override suspend fun invoke() = reducer.enterCodeHandler(stateHolder.state)
}
