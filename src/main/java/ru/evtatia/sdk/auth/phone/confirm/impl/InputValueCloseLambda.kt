package ru.evtatia.sdk.auth.phone.confirm.impl

import ru.evtatia.sdk.march.StateHolder

internal class InputValueCloseLambda(
    private val reducer: SmsCodeConfirmReducer,
    private val stateHolder: StateHolder
) {
    /**
     * Same handler as the other input lambdas, fed the current state.
     */
    suspend operator fun invoke() = reducer.enterCodeHandler(stateHolder.state)
}
