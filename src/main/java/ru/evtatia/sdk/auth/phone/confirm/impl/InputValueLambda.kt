package ru.evtatia.sdk.auth.phone.confirm.impl

import ru.evtatia.sdk.march.StateHolder

internal class InputValueLambda(
    private val reducer: SmsCodeConfirmReducer,
    private val stateHolder: StateHolder
) {
    /**
     * State is read at each call, so the handler sees the latest value.
     */
    suspend operator fun invoke() = reducer.enterCodeHandler(stateHolder.state)
}
