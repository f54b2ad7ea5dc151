/*
 * Suspend callable that casts the stored command to Submit and returns what the reducer's
 * interactor process yields.
 */
package ru.evtatia.sdk.auth.password.enter.impl

import ru.evtatia.sdk.auth.password.enter.Command
import ru.evtatia.sdk.auth.password.enter.Submit

class CommandExecutionLambda(
    val reducer: PasswordEnterReducer,
    val command: Command,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = reducer.interactor.process(command as Submit)
}
