/*
 * Decides, when run, whether a pending confirmation process can still be used, by comparing its
 * expiry time with the server clock read through the owner's interactor.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.email.confirm.BackToEmailInput
import ru.evtatia.sdk.auth.email.confirm.CheckExpiration
import ru.evtatia.sdk.auth.email.confirm.CodeValidationResult
import ru.evtatia.sdk.auth.email.confirm.ConfirmationInProgress

class ExpiryCheckLambda(private val owner: EmailConfirmReducer, private val request: CodeValidationResult) : suspend () -> CodeValidationResult {
    override suspend fun invoke(): CodeValidationResult {
        // The request must be a CheckExpiration; any other type makes the cast throw.
        val expiry = (request as CheckExpiration)
        val processType: ProcessType = expiry.processType
        val processId = expiry.processId
        val expireAt: OffsetDateTime = expiry.expireAt
        // An expired process sends the user back to the e-mail input
        return if (expireAt.isAfter(owner.interactor.serverTime.now())) {
            ConfirmationInProgress(processType, processId)
        } else BackToEmailInput
    }
}
