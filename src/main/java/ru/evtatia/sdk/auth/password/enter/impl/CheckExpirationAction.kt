/*
 * Suspend action that reads the holder's current Status when invoked and returns the reducer's
 * loginAction result for it.
 */
package ru.evtatia.sdk.auth.password.enter.impl

import ru.evtatia.sdk.auth.password.enter.Status
import ru.evtatia.sdk.march.StateHolder

internal class CheckExpirationAction(
    private val reducer: PasswordEnterReducer,
    private val stateHolder: StateHolder<Status>
) : suspend () -> Any {
    override suspend fun invoke(): Any = reducer.loginAction(stateHolder.state)
}
