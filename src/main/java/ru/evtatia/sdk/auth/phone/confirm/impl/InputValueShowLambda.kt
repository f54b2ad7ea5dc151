/*
 * When invoked, runs the reducer's enterCodeHandler on the holder's state and returns its result.
 */
package ru.evtatia.sdk.auth.phone.confirm.impl

import ru.evtatia.sdk.march.StateHolder

internal class InputValueShowLambda(
    private val reducer: SmsCodeConfirmReducer,
    private val stateHolder: StateHolder<*>
) : suspend () -> Any? {
    /**
     * Because the holder is read here, each call sees whatever state it holds at that moment.
     */
    override suspend fun invoke() = reducer.enterCodeHandler(stateHolder.state)
}
