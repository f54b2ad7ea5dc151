/*
 * When invoked, hands the StateHolder's current Status to the reducer's loginAction and returns
 * its result unchanged.
 */
package ru.evtatia.sdk.auth.password.enter.impl

import ru.evtatia.sdk.auth.password.enter.Status
import ru.evtatia.sdk.march.StateHolder

internal class FailureAction(
    private val reducer: PasswordEnterReducer,
    private val stateHolder: StateHolder<Status>
) : suspend () -> Any {
    override suspend fun invoke(): Any = reducer.loginAction(stateHolder.state)
}
