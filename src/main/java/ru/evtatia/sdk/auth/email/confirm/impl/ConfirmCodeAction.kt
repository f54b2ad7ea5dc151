/*
 * Wraps one call to dependencies.processAction as a suspendable function and returns whatever that
 * call returns.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.auth.email.confirm.ConfirmEmailAction
import ru.evtatia.sdk.auth.email.confirm.CodeValidationResult

class ConfirmCodeAction(
    val businessLogic: EmailConfirmBusinessLogic,
    val request: CodeValidationResult
) : suspend () -> Any? {

    override suspend operator fun invoke(): Any? {
        // The cast throws ClassCastException when request is not a ConfirmEmailAction.
        return businessLogic.dependencies.processAction(request as ConfirmEmailAction)
    }
}
