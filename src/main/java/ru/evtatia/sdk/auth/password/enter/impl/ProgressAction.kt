/*
 * Invocable suspend function whose result is loginAction applied to whatever Status the holder
 * holds at call time.
 */
package ru.evtatia.sdk.auth.password.enter.impl

import ru.evtatia.sdk.auth.password.enter.Status
import ru.evtatia.sdk.march.StateHolder

internal class ProgressAction(
    private val reducer: PasswordEnterReducer,
    private val stateHolder: StateHolder<Status>
) : suspend () -> Any {
    override suspend fun invoke(): Any = reducer.loginAction(stateHolder.state)
}
