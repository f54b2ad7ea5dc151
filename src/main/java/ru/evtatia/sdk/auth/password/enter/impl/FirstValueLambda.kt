/*
 * Suspend callable returning the reducer's loginAction for the holder's Status, read when invoked
 * rather than when constructed.
 */
package ru.evtatia.sdk.auth.password.enter.impl

import ru.evtatia.sdk.auth.password.enter.Status
import ru.evtatia.sdk.march.StateHolder

class FirstValueLambda(
    val reducer: PasswordEnterReducer,
    val stateHolder: StateHolder<Status>,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = reducer.loginAction(stateHolder.state)
}
