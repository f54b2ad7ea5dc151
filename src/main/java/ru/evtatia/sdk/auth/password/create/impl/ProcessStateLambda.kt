/*
 * Hands a StateHolder's state to the reducer's loadAction and returns its result.
 */
package ru.evtatia.sdk.auth.password.create.impl

import ru.evtatia.sdk.march.StateHolder

suspend fun ProcessStateLambda(
    store: PasswordCreateReducer,
    action: StateHolder
) = with(store) { loadAction(action.state) }
