/*
 * Holds the shared base for confirming an email with a code in a password-recovery process.
 * Subclasses supply action, event and code-validation handling, while the base class makes the API
 * calls on the given process id. confirmEmail sends the code and maps the reply to a success, a
 * failure or a technical error, repeating the request while the server says it is still
 * processing. resendEmailRequest asks for the code email again and maps its reply the same way,
 * but without retries.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import kotlinx.coroutines.delay
import ru.evtatia.sdk.auth.api.model.ErrorProcessingRequest
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.TechnicalFailure
import ru.evtatia.sdk.auth.api.passwordRecovery.PasswordRecoveryApi
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryConfirmEmailErrorResponse
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryConfirmEmailRequest
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryConfirmEmailResendErrorResponse
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryConfirmEmailResendSuccessResponse
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryConfirmEmailSuccessResponse
import ru.evtatia.sdk.auth.api.passwordRecovery.model.PasswordRecoveryProcessFailure
import ru.evtatia.sdk.auth.api.serverTime.ServerTimeApi
import ru.evtatia.sdk.auth.email.confirm.CodeValidationResult
import ru.evtatia.sdk.auth.email.confirm.ConfirmEmailAction
import ru.evtatia.sdk.auth.email.confirm.ConfirmEmailEvent
import ru.evtatia.sdk.auth.email.confirm.ConfirmEmailFail
import ru.evtatia.sdk.auth.email.confirm.ConfirmEmailParameters
import ru.evtatia.sdk.auth.email.confirm.ConfirmEmailSuccess
import ru.evtatia.sdk.auth.email.confirm.ConfirmEmailTechnicalError

internal abstract class ConfirmEmailRepository(
    val api: PasswordRecoveryApi,
    val serverTime: ServerTimeApi,
) {

    abstract suspend fun processAction(
        action: ConfirmEmailAction,
    ): CodeValidationResult?

    abstract suspend fun processEvent(
        event: ConfirmEmailEvent
    ): CodeValidationResult?

    abstract suspend fun validateCode(
        email: String,
        parameters: ConfirmEmailParameters,
    ): CodeValidationResult

    /**
     * Посылает запрос к API на подтверждение почты кодом; пока сервер занят обработкой запроса,
     * повторяет его после паузы, не больше пяти попыток.
     */
    suspend fun confirmEmail(
        code: String,
        processId: String,
    ): CodeValidationResult {
        // Requests are counted from 1, and the fifth request is always final because attempt >= 5
        // forces a return below.
        var attempt = 1
        while (attempt < 6) {
            val result = api.confirmEmail(processId, PasswordRecoveryConfirmEmailRequest(code))
            // Only an error body is inspected here; a success or a failed call leaves error null,
            // which ends the loop.
            val error = (result.getOrNull() as? PasswordRecoveryConfirmEmailErrorResponse)?.error

            // Repeats only while the server reports ErrorProcessingRequest and fewer than five
            // requests were made: three busy replies and then a success take four requests and
            // three pauses, while five busy replies return the fifth as ConfirmEmailFail.
            if (error !is ErrorProcessingRequest || attempt >= 5) {
                val response = result.getOrElse {
                    // The throwable held by a failed result must be a Failure, otherwise this cast
                    // throws.
                    return ConfirmEmailTechnicalError(it as Failure)
                }

                return when (response) {
                    is PasswordRecoveryConfirmEmailSuccessResponse -> {
                        val process = response.process
                        // A success reply can still carry a failed process, which is reported as
                        // ConfirmEmailFail with the process error.
                        if (process is PasswordRecoveryProcessFailure) {
                            ConfirmEmailFail(process.error)
                        } else {
                            ConfirmEmailSuccess(process)
                        }
                    }
                    is PasswordRecoveryConfirmEmailErrorResponse -> {
                        ConfirmEmailFail(response.error)
                    }
                }
            }

            // At this point error is an ErrorProcessingRequest; the pause is its retryAfter in
            // milliseconds, or no pause when that is null.
            delay((error.retryAfter ?: 0).toLong())
            attempt++
        }
        return ConfirmEmailTechnicalError(TechnicalFailure())
    }

    /**
     * Посылает запрос к API для повторной отправки письма с кодом подтверждения для процесса восстановления доступа.
     */
    suspend fun resendEmailRequest(processId: String): CodeValidationResult {
        // A failed call becomes a technical error; as above, the throwable must be a Failure for
        // the cast to succeed.
        val response = api.confirmEmailResend(processId).getOrElse {
            return ConfirmEmailTechnicalError(it as Failure)
        }

        // Unlike confirmEmail, a resend success becomes ConfirmEmailSuccess without checking
        // whether the process itself failed.
        return when (response) {
            is PasswordRecoveryConfirmEmailResendSuccessResponse -> {
                ConfirmEmailSuccess(response.process)
            }
            is PasswordRecoveryConfirmEmailResendErrorResponse -> {
                ConfirmEmailFail(response.error)
            }
        }
    }
}
