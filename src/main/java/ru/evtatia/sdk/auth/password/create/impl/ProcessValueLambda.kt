/*
 * Sends a StateHolder's state into the reducer's loadAction, returning whatever it yields.
 */
package ru.evtatia.sdk.auth.password.create.impl

import ru.evtatia.sdk.march.StateHolder

suspend fun ProcessValueLambda(
    store: PasswordCreateReducer,
    action: StateHolder
) = with(store) { loadAction(action.state) }
