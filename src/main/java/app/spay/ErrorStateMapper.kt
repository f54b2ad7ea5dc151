/*
 * Turns each binding error into one BindingErrorType and emits it downstream; the checks run in a
 * fixed order, so a blocked binding wins over an exhausted-attempts state, which wins over the API
 * error codes.
 */
package app.spay

import kotlinx.coroutines.flow.FlowCollector
import spay.sdk.domain.model.response.ErrorEntity
import spay.sdk.domain.model.response.otp.confirmationOneTimePasswordState

class ErrorStateMapper(
    val collector: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any value that is not a ShowPayBindingError fails here with ClassCastException.
        val errorEntity = (value as ShowPayBindingError).error
        val errorCode = (errorEntity as? ErrorEntity.ApiError)?.errorCode
        val otpErrorCode = (errorEntity as? ErrorEntity.OTPApiError)?.errorCode
        val isRejection = errorEntity is ErrorEntity.BindingBlocked
        // The OTP state is built only for an OTPApiError, so an ApiError can never reach
        // ATTEMPTS_EXCEEDED.
        val confirmOtpState = otpErrorCode?.let {
            confirmationOneTimePasswordState(
                "",
                it,
            )
        }

        val bindingErrorEntityType = when {
            isRejection -> BindingErrorType.BLOCKED
            confirmOtpState is ConfirmAttemptsExhausted -> BindingErrorType.ATTEMPTS_EXCEEDED
            // For example an ApiError with code "306" gives TIMEOUT, while an unlisted or null
            // code gives DEFAULT_ERROR.
            errorCode == "300" || errorCode == "301" || errorCode == "307" -> {
                BindingErrorType.PAID
            }
            errorCode == "302" || errorCode == "303" || errorCode == "305" -> {
                BindingErrorType.CANCELLED
            }
            errorCode == "306" -> BindingErrorType.TIMEOUT
            else -> BindingErrorType.DEFAULT_ERROR
        }
        collector.emit(bindingErrorEntityType)
    }
}
