package ru.evtatia.sdk.auth.password.enter.impl

import ru.evtatia.sdk.march.Handler2
import ru.evtatia.sdk.march.StateHolder

internal class ProcessAction(
    private val handlers: Handler2,
    private val stateHolder: StateHolder<PasswordEnterState, PasswordEnterEffect>
) : suspend () -> Any {
    /**
     * Result type is Any, so callers must check what handle returns.
     */
    override suspend fun invoke(): Any = handlers.handle(stateHolder.state)
}
