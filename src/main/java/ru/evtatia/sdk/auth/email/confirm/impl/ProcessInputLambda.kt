package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.march.StateHolder

internal class ProcessInputLambda(
    private val presenter: EmailConfirmReducer,
    private val input: StateHolder
) {

    suspend operator fun invoke(): Any? {
        // Reads input.state when invoked, not when this object is built.
        return presenter.stateHandler(input.state)
    }
}
