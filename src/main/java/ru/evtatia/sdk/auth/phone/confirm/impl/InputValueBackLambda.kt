package ru.evtatia.sdk.auth.phone.confirm.impl

import ru.evtatia.sdk.march.StateHolder

internal class InputValueBackLambda(
    private val reducer: SmsCodeConfirmReducer,
    private val stateHolder: StateHolder
) {
    /**
     * The handler gets whatever state the holder has when this runs.
     */
    suspend operator fun invoke() = reducer.enterCodeHandler(stateHolder.state)
}
