/*
 * When run, asks the owner's interactor to check the code held by source against the in-progress
 * confirmation passed as request.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.auth.email.confirm.CodeValidationResult
import ru.evtatia.sdk.auth.email.confirm.ConfirmationInProgress
import ru.evtatia.sdk.auth.email.confirm.Valid

class ResendRequestLambda(private val owner: EmailConfirmReducer, private val source: Valid, private val request: CodeValidationResult) : suspend () -> CodeValidationResult {
    override suspend fun invoke(): CodeValidationResult =
        owner.interactor.validateCode(source.code, request as ConfirmationInProgress)
}
