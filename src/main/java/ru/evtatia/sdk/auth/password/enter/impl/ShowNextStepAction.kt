/*
 * Passes RecoveryRequest to the reducer's recoveryAction on every invocation; it needs no state or
 * command.
 */
package ru.evtatia.sdk.auth.password.enter.impl

import ru.evtatia.sdk.auth.password.enter.RecoveryRequest

internal class ShowNextStepAction(
    private val reducer: PasswordEnterReducer
) : suspend () -> Unit {
    override suspend fun invoke() {
        reducer.recoveryAction(RecoveryRequest)
    }
}
