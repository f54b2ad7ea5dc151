/*
 * As a suspending no-argument function, forwards input to presenter.dependencies.processAction and
 * returns its result.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.auth.email.confirm.CodeValidationResult
import ru.evtatia.sdk.auth.email.confirm.ConfirmEmailAction

internal class ConfirmEmailLambda(
    private val presenter: EmailConfirmReducer,
    private val input: CodeValidationResult
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        // Precondition: input must be a ConfirmEmailAction, or the cast throws ClassCastException.
        return presenter.dependencies.processAction(input as ConfirmEmailAction)
    }
}
