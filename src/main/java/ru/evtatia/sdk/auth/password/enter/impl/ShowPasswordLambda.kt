/*
 * Suspend callable that casts the stored command to EnterPasswordSuccess and emits a ShowNextStep
 * effect carrying its process; any other command type makes the cast throw.
 */
package ru.evtatia.sdk.auth.password.enter.impl

import ru.evtatia.sdk.auth.password.enter.Command
import ru.evtatia.sdk.auth.password.enter.EnterPasswordSuccess
import ru.evtatia.sdk.auth.password.enter.ShowNextStep

class ShowPasswordLambda(
    val reducer: PasswordEnterReducer,
    val command: Command,
) : suspend () -> Unit {
    override suspend fun invoke() {
        reducer.showEffect(ShowNextStep((command as EnterPasswordSuccess).process))
    }
}
