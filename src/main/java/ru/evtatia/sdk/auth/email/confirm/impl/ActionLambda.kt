/*
 * Invoking an instance hands input's state, read at call time, to presenter.handler and returns
 * its result.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.march.Handler2
import ru.evtatia.sdk.march.StateHolder

internal class ActionLambda(
    private val presenter: Handler2,
    private val input: StateHolder
) {

    suspend operator fun invoke(): Any? {
        return presenter.handler(input.state)
    }
}
