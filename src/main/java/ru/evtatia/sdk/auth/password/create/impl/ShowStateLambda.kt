/*
 * Submits the PasswordNavigationEvent object through the reducer's submitAction and returns that
 * call's result.
 */
package ru.evtatia.sdk.auth.password.create.impl

import ru.evtatia.sdk.auth.password.create.PasswordNavigationEvent

suspend fun ShowStateLambda(
    store: PasswordCreateReducer
) = with(store) { submitAction(PasswordNavigationEvent) }
