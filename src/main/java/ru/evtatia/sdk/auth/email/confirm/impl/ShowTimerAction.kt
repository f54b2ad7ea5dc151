/*
 * Sends a ShowFailure event to eventHandler, carrying the technical error's failure, and returns
 * nothing.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.auth.email.confirm.CodeValidationResult
import ru.evtatia.sdk.auth.email.confirm.ConfirmEmailTechnicalError
import ru.evtatia.sdk.auth.email.confirm.ShowFailure

class ShowTimerAction(
    val businessLogic: EmailConfirmBusinessLogic,
    val request: CodeValidationResult
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        // Throws ClassCastException if request is not a ConfirmEmailTechnicalError.
        businessLogic.eventHandler(ShowFailure((request as ConfirmEmailTechnicalError).failure))
    }
}
