/*
 * Sets a new password on the account-change path: CHANGE_PASSWORD requests go to
 * PasswordChangeApi, and PASSWORD_RECOVERY requests go to setPasswordWithRetry, inherited from
 * SetPasswordInteractor. The change call is repeated while the server answers with
 * ErrorProcessingRequest. The final Result is then mapped to a SetPasswordResult.
 */
package ru.evtatia.sdk.auth.password.create.impl

import kotlinx.coroutines.delay
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.account.passwordChange.PasswordChangeApi
import ru.evtatia.sdk.auth.api.account.passwordChange.method.PasswordChangeSetPasswordErrorResponse
import ru.evtatia.sdk.auth.api.account.passwordChange.method.PasswordChangeSetPasswordRequest
import ru.evtatia.sdk.auth.api.account.passwordChange.method.PasswordChangeSetPasswordSuccessResponse
import ru.evtatia.sdk.auth.api.model.ErrorProcessingRequest
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.TechnicalFailure
import ru.evtatia.sdk.auth.api.passwordRecovery.PasswordRecoveryApi
import ru.evtatia.sdk.auth.api.serverTime.ServerTimeApi
import ru.evtatia.sdk.auth.password.create.PasswordCreateFailure
import ru.evtatia.sdk.auth.password.create.PasswordCreateRequestEvent
import ru.evtatia.sdk.auth.password.create.SetPasswordFail
import ru.evtatia.sdk.auth.password.create.SetPasswordSuccess

internal class PasswordChangeHandler(
    private val passwordChangeApi: PasswordChangeApi,
    passwordRecoveryApi: PasswordRecoveryApi,
    serverTimeProvider: ServerTimeApi
) : SetPasswordInteractor(passwordRecoveryApi, serverTimeProvider) {

    override suspend fun process(event: PasswordCreateRequestEvent, password: String): SetPasswordResult? {
        return when (event.processType) {
            ProcessType.CHANGE_PASSWORD -> changePassword(password, event.requestId)
            // Every other process type throws IllegalArgumentException.
            ProcessType.PASSWORD_RECOVERY -> setPasswordWithRetry(event.requestId, password)
            else -> throw IllegalArgumentException("no command for interaction $this")
        }
    }

    /**
     * Makes at most five calls. retryCount starts at 1 and the loop re-enters only while it is
     * below 5, so retries happen at counts 1 to 4. A fifth answer that is still
     * ErrorProcessingRequest leaves the loop and becomes SetPasswordFail.
     */
    private suspend fun changePassword(password: String, requestId: String): SetPasswordResult? {
        var retryCount = 1
        var result = passwordChangeApi.setPassword(requestId, PasswordChangeSetPasswordRequest(password))

        // Repeats the request while the server reports that it is still being processed
        while (((result.getOrNull() as? PasswordChangeSetPasswordErrorResponse)?.error
                    as? ErrorProcessingRequest)?.takeIf { retryCount < 5 } != null) {
            val error = (result.getOrNull() as PasswordChangeSetPasswordErrorResponse).error as ErrorProcessingRequest
            // retryAfter is passed to delay as milliseconds, and a null value retries at once.
            delay((error.retryAfter?.toLong() ?: 0L))
            retryCount++

            if (retryCount >= 6) {
                return PasswordCreateFailure(TechnicalFailure())
            }
            result = passwordChangeApi.setPassword(requestId, PasswordChangeSetPasswordRequest(password))
        }

        // A failed Result is returned as PasswordCreateFailure, and this cast expects its
        // exception to be a Failure.
        result.exceptionOrNull()?.apply {
            return PasswordCreateFailure(this as Failure)
        }
        // Only a success value reaches here. An error response carries its error into
        // SetPasswordFail, and a success response carries the server's process into
        // SetPasswordSuccess.
        return when (val nextResult = result.getOrThrow()) {
            is PasswordChangeSetPasswordErrorResponse -> SetPasswordFail(nextResult.error)
            is PasswordChangeSetPasswordSuccessResponse -> SetPasswordSuccess(nextResult.process)
        }
    }
}
