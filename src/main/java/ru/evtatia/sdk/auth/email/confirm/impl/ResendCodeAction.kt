/*
 * Wraps one call to dependencies.processEvent as a suspendable function and returns that call's
 * result.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.auth.email.confirm.ConfirmEmailEvent
import ru.evtatia.sdk.auth.email.confirm.CodeValidationResult

class ResendCodeAction(
    val businessLogic: EmailConfirmBusinessLogic,
    val request: CodeValidationResult
) : suspend () -> Any? {

    override suspend operator fun invoke(): Any? {
        // The cast throws ClassCastException when request is not a ConfirmEmailEvent.
        return businessLogic.dependencies.processEvent(request as ConfirmEmailEvent)
    }
}
