/*
 * Invoking an instance passes input's state, read at call time, to presenter.stateHandler and
 * returns its result.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.march.g_2

internal class ProcessInputLambda(
    private val presenter: EmailConfirmReducer,
    private val input: g_2<*, *>
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        return presenter.stateHandler(input.state)
    }
}
