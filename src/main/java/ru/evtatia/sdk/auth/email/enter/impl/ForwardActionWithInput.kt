package ru.evtatia.sdk.auth.email.enter.impl

import ru.evtatia.sdk.march.StateHolder

internal class ForwardActionWithInput(
    private val owner: EmailEnterReducer,
    private val state: StateHolder,
) {
    /**
     * Reads state.value at call time; loadEffect may return null.
     */
    suspend operator fun invoke(): EmailEnterEffect? = owner.loadEffect(state.value)
}
