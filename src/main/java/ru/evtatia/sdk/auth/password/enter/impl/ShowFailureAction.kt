/*
 * Pulls the Failure out of a PasswordRecoveryFailure command, wraps it in a ShowFailure effect and
 * passes it to the reducer's recoveryAction, returning nothing.
 */
package ru.evtatia.sdk.auth.password.enter.impl

import ru.evtatia.sdk.auth.password.enter.Command
import ru.evtatia.sdk.auth.password.enter.PasswordRecoveryFailure
import ru.evtatia.sdk.auth.password.enter.ShowFailure

internal class ShowFailureAction(
    private val reducer: PasswordEnterReducer,
    private val command: Command
) : suspend () -> Unit {
    override suspend fun invoke() {
        reducer.recoveryAction(ShowFailure((command as PasswordRecoveryFailure).failure))
    }
}
