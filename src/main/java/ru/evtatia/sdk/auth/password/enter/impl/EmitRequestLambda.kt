/*
 * Converts a password entry failure command into a ShowFailure action for the reducer's recovery
 * handler.
 */
package ru.evtatia.sdk.auth.password.enter.impl

import ru.evtatia.sdk.auth.password.enter.Command
import ru.evtatia.sdk.auth.password.enter.PasswordEnterFailure
import ru.evtatia.sdk.auth.password.enter.ShowFailure

internal suspend fun emitRequest(
    store: PasswordEnterReducer,
    state: Command
) {
    // Any Command other than PasswordEnterFailure makes this cast throw.
    store.recoveryAction(ShowFailure((state as PasswordEnterFailure).failure))
}
