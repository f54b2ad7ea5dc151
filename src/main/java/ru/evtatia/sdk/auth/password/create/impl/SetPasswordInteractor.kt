/*
 * Sets a new password through the recovery API, retrying while the server answers that the request
 * is still being processed, and maps the response to a reducer action. The static password rule
 * check is shared with the reducer's validation and submit steps.
 */
package ru.evtatia.sdk.auth.password.create.impl

import kotlinx.coroutines.delay
import ru.evtatia.sdk.auth.api.model.ErrorProcessingRequest
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.TechnicalFailure
import ru.evtatia.sdk.auth.api.passwordRecovery.PasswordRecoveryApi
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoverySetPasswordErrorResponse
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoverySetPasswordRequest
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoverySetPasswordSuccessResponse
import ru.evtatia.sdk.auth.api.serverTime.ServerTimeApi
import ru.evtatia.sdk.auth.password.create.PasswordCreateAction
import ru.evtatia.sdk.auth.password.create.PasswordCreateFailure
import ru.evtatia.sdk.auth.password.create.PasswordCreateRequestEvent
import ru.evtatia.sdk.auth.password.create.SetPasswordFail
import ru.evtatia.sdk.auth.password.create.SetPasswordSuccess

/**
 * Interactor that sets a new password through the password recovery api.
 */
internal abstract class SetPasswordInteractor(
    val passwordRecoveryApi: PasswordRecoveryApi,
    val serverTimeProvider: ServerTimeApi
) {

    /**
     * Implementations decide how a request event becomes an action; a null result means no action
     * is produced.
     */
    abstract suspend fun process(action: PasswordCreateRequestEvent, password: String): PasswordCreateAction?

    suspend fun setPasswordWithRetry(requestId: String, password: String): PasswordCreateAction {
        // Attempts are counted from 1, so at most five calls are made.
        var retry = 1
        // Repeats the request while the server reports that it is still processing it
        while (retry < 6) {
            val result = passwordRecoveryApi.setPassword(requestId, PasswordRecoverySetPasswordRequest(password))
            val processingError = (result.getOrNull() as? PasswordRecoverySetPasswordErrorResponse)?.error
            // Stops on any answer other than a still-processing error, or on the fifth attempt
            // whatever the answer. For example, four processing errors followed by a fifth one
            // return SetPasswordFail with that error.
            if (processingError !is ErrorProcessingRequest || retry >= 5) {
                // A failed call is reported as PasswordCreateFailure, checked before the response
                // is read.
                val failure = result.exceptionOrNull()
                if (failure != null) {
                    return PasswordCreateFailure(failure as Failure)
                }
                // A success yields SetPasswordSuccess with the server's process; an error body
                // yields SetPasswordFail.
                return when (val response = result.getOrThrow()) {
                    is PasswordRecoverySetPasswordSuccessResponse -> SetPasswordSuccess(response.process)
                    is PasswordRecoverySetPasswordErrorResponse -> SetPasswordFail(response.error)
                }
            }
            // Waits for the server's retryAfter value in milliseconds; a missing value retries
            // immediately.
            delay(timeMillis = (processingError.retryAfter ?: 0).toLong())
            retry++
        }
        return PasswordCreateFailure(TechnicalFailure())
    }

    companion object {
        /**
         * Requires at least one uppercase letter, at least one lowercase letter, and
         * PasswordRules.isAllowed; all stops at the first failing check, so "abc1" fails on the
         * uppercase rule.
         */
        fun isValidPassword(password: String): Boolean {
            return listOf<(String) -> Boolean>(
                { pwd -> pwd.any { symbol -> symbol.isUpperCase() } },
                { pwd -> pwd.any { symbol -> symbol.isLowerCase() } },
                PasswordRules::isAllowed
            ).all { verification -> verification(password) }
        }
    }
}
