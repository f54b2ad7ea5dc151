/*
 * Passes the status held in the given holder to the reducer's login handler.
 */
package ru.evtatia.sdk.auth.password.enter.impl

import ru.evtatia.sdk.auth.password.enter.Status
import ru.evtatia.sdk.march.StateHolder

internal suspend fun forwardAction(
    store: PasswordEnterReducer,
    action: StateHolder<Status>
) = store.loginAction(action.state)
