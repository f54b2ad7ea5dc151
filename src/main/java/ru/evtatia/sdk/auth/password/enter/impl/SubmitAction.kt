/*
 * Reads the state at invocation, not construction, so each call passes the latest Status to
 * loginAction.
 */
package ru.evtatia.sdk.auth.password.enter.impl

import ru.evtatia.sdk.auth.password.enter.Status
import ru.evtatia.sdk.march.StateHolder

internal class SubmitAction(
    private val reducer: PasswordEnterReducer,
    private val stateHolder: StateHolder<Status>
) : suspend () -> Any {
    override suspend fun invoke(): Any = reducer.loginAction(stateHolder.state)
}
