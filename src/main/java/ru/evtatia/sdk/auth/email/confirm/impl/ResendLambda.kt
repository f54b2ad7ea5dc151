/*
 * As a suspending no-argument function, forwards input to presenter.dependencies.processEvent and
 * returns its result.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.auth.email.confirm.CodeValidationResult
import ru.evtatia.sdk.auth.email.confirm.ConfirmEmailEvent

internal class ResendLambda(
    private val presenter: EmailConfirmReducer,
    private val input: CodeValidationResult
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        // Precondition: input must be a ConfirmEmailEvent, or the cast throws ClassCastException.
        return presenter.dependencies.processEvent(input as ConfirmEmailEvent)
    }
}
