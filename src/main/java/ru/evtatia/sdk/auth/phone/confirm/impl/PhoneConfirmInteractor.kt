/*
 * Calls the password recovery API to confirm or resend a phone code and maps each outcome to a
 * ConfirmEvent. Subclasses implement the three abstract steps and can build on the shared
 * confirmPhone and resendPhone helpers. In both helpers a success response becomes
 * ConfirmPhoneSuccess with the returned process, an error response becomes ErrorResult, and a
 * failed Result becomes TechnicalError. Only confirmPhone retries, and only while the server
 * reports that the request is still processing.
 */
package ru.evtatia.sdk.auth.phone.confirm.impl

import kotlinx.coroutines.delay
import ru.evtatia.sdk.auth.api.model.ErrorProcessingRequest
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.TechnicalFailure
import ru.evtatia.sdk.auth.api.model.toFailure
import ru.evtatia.sdk.auth.api.passwordRecovery.PasswordRecoveryApi
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryConfirmPhoneErrorResponse
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryConfirmPhoneRequest
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryConfirmPhoneResendErrorResponse
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryConfirmPhoneResendSuccessResponse
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryConfirmPhoneSuccessResponse
import ru.evtatia.sdk.auth.api.serverTime.ServerTimeApi
import ru.evtatia.sdk.auth.phone.confirm.BackInput
import ru.evtatia.sdk.auth.phone.confirm.ChangePhoneInput
import ru.evtatia.sdk.auth.phone.confirm.CodeValid
import ru.evtatia.sdk.auth.phone.confirm.ConfirmEvent
import ru.evtatia.sdk.auth.phone.confirm.ConfirmPhoneSuccess
import ru.evtatia.sdk.auth.phone.confirm.ErrorResult
import ru.evtatia.sdk.auth.phone.confirm.TechnicalError

/**
 * Covers the literal attempt limits used in confirmPhone.
 */
@Suppress("MagicNumber")
internal abstract class PhoneConfirmInteractor(
    val passwordRecoveryApi: PasswordRecoveryApi,
    val clock: ServerTimeApi
) {

    abstract suspend fun startConfirmation(
        code: CodeValid
    ): ConfirmEvent

    abstract suspend fun submitConfirmation(
        changePhone: ChangePhoneInput
    ): ConfirmEvent

    abstract suspend fun finishConfirmation(
        backInput: BackInput
    ): ConfirmEvent

    /**
     * Attempts 1 to 4 retry on ErrorProcessingRequest, while attempt 5 always returns, so the API
     * is called at most five times.
     */
    suspend fun confirmPhone(code: String, processId: String): ConfirmEvent {
        var attempt = 1
        // Up to five attempts while the server reports that the request is still being processed
        while (attempt < 6) {
            val result = passwordRecoveryApi.confirmPhone(
                processId,
                PasswordRecoveryConfirmPhoneRequest(code)
            )
            // Null when the call failed or the response was a success, and null is not
            // ErrorProcessingRequest, so those cases return at once.
            val error = (result.getOrNull() as? PasswordRecoveryConfirmPhoneErrorResponse)?.error
            if (error !is ErrorProcessingRequest || attempt >= 5) {
                // A failure whose exception is not a Failure throws ClassCastException from the
                // cast below.
                return result.fold(
                    onSuccess = { response ->
                        when (response) {
                            is PasswordRecoveryConfirmPhoneSuccessResponse -> ConfirmPhoneSuccess(response.process)
                            is PasswordRecoveryConfirmPhoneErrorResponse -> ErrorResult(response.error.toFailure())
                        }
                    },
                    onFailure = {
                        TechnicalError(it as Failure)
                    }
                )
            }
            // error is known to be ErrorProcessingRequest here; retryAfter is used as
            // milliseconds, and a null value retries without waiting.
            delay(error.retryAfter?.toLong() ?: 0L)
            attempt++
        }
        return TechnicalError(TechnicalFailure())
    }

    suspend fun resendPhone(processId: String): ConfirmEvent {
        // One call with no retry; the mapping matches confirmPhone, including the cast of the
        // failure exception.
        return passwordRecoveryApi.resendConfirmPhone(processId).fold(
            onSuccess = {
                when (it) {
                    is PasswordRecoveryConfirmPhoneResendSuccessResponse -> ConfirmPhoneSuccess(it.process)
                    is PasswordRecoveryConfirmPhoneResendErrorResponse -> ErrorResult(it.error.toFailure())
                }
            },
            onFailure = {
                TechnicalError(it as Failure)
            }
        )
    }
}
