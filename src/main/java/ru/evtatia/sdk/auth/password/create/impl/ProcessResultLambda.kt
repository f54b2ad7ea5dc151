/*
 * Passes a StateHolder's state to the reducer's loadAction, returning that call's result.
 */
package ru.evtatia.sdk.auth.password.create.impl

import ru.evtatia.sdk.march.StateHolder

suspend fun ProcessResultLambda(
    store: PasswordCreateReducer,
    action: StateHolder
) = with(store) { loadAction(action.state) }
