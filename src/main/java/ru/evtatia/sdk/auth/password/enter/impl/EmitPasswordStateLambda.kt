/*
 * Turns a successful password recovery command into a next-step action and passes it to the
 * reducer's recovery handler.
 */
package ru.evtatia.sdk.auth.password.enter.impl

import ru.evtatia.sdk.auth.password.enter.Command
import ru.evtatia.sdk.auth.password.enter.PasswordRecoverySuccess
import ru.evtatia.sdk.auth.password.enter.ShowNextStep

internal suspend fun emitPasswordState(
    store: PasswordEnterReducer,
    state: Command
) {
    // The cast throws ClassCastException for any other Command, so only PasswordRecoverySuccess
    // may be routed here.
    with(state as PasswordRecoverySuccess) {
        store.recoveryAction(ShowNextStep(process))
    }
}
