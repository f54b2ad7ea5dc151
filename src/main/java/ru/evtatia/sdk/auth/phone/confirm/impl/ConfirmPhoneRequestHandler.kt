/*
 * Turns confirmation commands for the enrollment, login and password recovery flows into
 * ConfirmEvent results by calling the matching backend API. startConfirmation sends the entered
 * code and finishConfirmation asks for the code to be resent, each dispatching on the command's
 * processType. The enrollment and login paths call their own APIs here, while password recovery
 * goes to confirmPhone and resendPhone, which are not defined in this class; passwordRecoveryApi
 * and clock are only handed to the PhoneConfirmInteractor constructor. Each API outcome is mapped
 * the same way: a success response becomes ConfirmPhoneSuccess, an error response becomes
 * ErrorResult and a failed call becomes TechnicalError.
 */
package ru.evtatia.sdk.auth.phone.confirm.impl

import kotlinx.coroutines.delay
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.enrollment.AcceptTermsApi
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentConfirmPhoneErrorResponse
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentConfirmPhoneRequest
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentConfirmPhoneResendErrorResponse
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentConfirmPhoneResendSuccessResponse
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentConfirmPhoneSuccessResponse
import ru.evtatia.sdk.auth.api.login.LoginApi
import ru.evtatia.sdk.auth.api.login.method.LoginConfirmPhoneErrorResponse
import ru.evtatia.sdk.auth.api.login.method.LoginConfirmPhoneRequest
import ru.evtatia.sdk.auth.api.login.method.LoginConfirmPhoneResendErrorResponse
import ru.evtatia.sdk.auth.api.login.method.LoginConfirmPhoneResendSuccessResponse
import ru.evtatia.sdk.auth.api.login.method.LoginConfirmPhoneSuccessResponse
import ru.evtatia.sdk.auth.api.model.ErrorProcessingRequest
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.TechnicalFailure
import ru.evtatia.sdk.auth.api.model.toFailure
import ru.evtatia.sdk.auth.api.passwordRecovery.PasswordRecoveryApi
import ru.evtatia.sdk.auth.api.serverTime.ServerTimeApi
import ru.evtatia.sdk.auth.phone.confirm.BackInput
import ru.evtatia.sdk.auth.phone.confirm.ChangePhoneInput
import ru.evtatia.sdk.auth.phone.confirm.CodeValid
import ru.evtatia.sdk.auth.phone.confirm.ConfirmEvent
import ru.evtatia.sdk.auth.phone.confirm.ConfirmPhoneSuccess
import ru.evtatia.sdk.auth.phone.confirm.ErrorResult
import ru.evtatia.sdk.auth.phone.confirm.TechnicalError

internal class ConfirmPhoneRequestHandler(
    private val enrollmentApi: AcceptTermsApi,
    private val loginApi: LoginApi,
    passwordRecoveryApi: PasswordRecoveryApi,
    clock: ServerTimeApi
) : PhoneConfirmInteractor(passwordRecoveryApi, clock) {

    /**
     * Sends command.value as the code for command.processId; any processType other than the three
     * listed throws IllegalArgumentException instead of returning an event.
     */
    override suspend fun startConfirmation(command: CodeValid): ConfirmEvent = when (command.processType) {
        ProcessType.ENROLLMENT -> {
            confirmEnrollment(command.value, command.processId)
        }
        ProcessType.LOGIN -> {
            confirmLogin(command.value, command.processId)
        }
        ProcessType.PASSWORD_RECOVERY -> confirmPhone(command.value, command.processId)
        else -> throw IllegalArgumentException("no command for process $this")
    }

    /**
     * Changing the phone is not handled by this class: every ChangePhoneInput throws
     * IllegalArgumentException.
     */
    override suspend fun submitConfirmation(command: ChangePhoneInput): ConfirmEvent =
        throw IllegalArgumentException("no command for process $this")

    /**
     * A BackInput triggers a resend of the code for command.processId rather than a confirmation,
     * with the same processType dispatch and the same IllegalArgumentException for other types.
     */
    override suspend fun finishConfirmation(command: BackInput): ConfirmEvent = when (command.processType) {
        ProcessType.ENROLLMENT -> resendEnrollment(command.processId)
        ProcessType.LOGIN -> resendLogin(command.processId)
        ProcessType.PASSWORD_RECOVERY -> resendPhone(command.processId)
        else -> throw IllegalArgumentException("no command for process $this")
    }

    private suspend fun confirmEnrollment(code: String, processId: String): ConfirmEvent {
        // Repeats the request while the server reports it is still processing, at most five attempts
        var attempt = 1
        while (attempt < 6) {
            val result = enrollmentApi.confirmPhone(processId, EnrollmentConfirmPhoneRequest(code))
            val error = (result.getOrNull() as? EnrollmentConfirmPhoneErrorResponse)?.error
            // Returns at once unless the call succeeded with an ErrorProcessingRequest error; on
            // the fifth attempt even that error is returned, mapped through toFailure into an
            // ErrorResult, so the loop never sends a sixth request.
            if (error !is ErrorProcessingRequest || attempt >= 5) {
                // A failed call's exception is cast to Failure, so any other Throwable raises
                // ClassCastException here rather than yielding a TechnicalError.
                return result.fold(
                    onSuccess = { response ->
                        when (response) {
                            is EnrollmentConfirmPhoneSuccessResponse -> ConfirmPhoneSuccess(response.process)
                            is EnrollmentConfirmPhoneErrorResponse -> ErrorResult(response.error.toFailure())
                        }
                    },
                    onFailure = { exception -> TechnicalError(exception as Failure) }
                )
            }
            // Here error is smart-cast to ErrorProcessingRequest; its retryAfter goes to delay as
            // milliseconds, e.g. 1500 waits 1.5 s before attempt 2, and a null value retries
            // immediately.
            delay(error.retryAfter?.toLong() ?: 0L)
            attempt++
        }
        return TechnicalError(TechnicalFailure())
    }

    /**
     * Asks the enrollment API to resend the code; a resend success is reported as
     * ConfirmPhoneSuccess with the returned process, the same event a confirmed code produces.
     */
    private suspend fun resendEnrollment(processId: String): ConfirmEvent {
        return enrollmentApi.resendConfirmPhone(processId).fold(
            onSuccess = { response ->
                when (response) {
                    is EnrollmentConfirmPhoneResendSuccessResponse -> ConfirmPhoneSuccess(response.process)
                    is EnrollmentConfirmPhoneResendErrorResponse -> ErrorResult(response.error.toFailure())
                }
            },
            onFailure = { exception -> TechnicalError(exception as Failure) }
        )
    }

    /**
     * Same retry scheme as confirmEnrollment against loginApi: up to five requests while the error
     * is ErrorProcessingRequest, waiting retryAfter milliseconds between them.
     */
    private suspend fun confirmLogin(code: String, processId: String): ConfirmEvent {
        // Repeats the request while the server reports it is still processing, at most five attempts
        var attempt = 1
        while (attempt < 6) {
            val result = loginApi.confirmPhone(processId, LoginConfirmPhoneRequest(code))
            val error = (result.getOrNull() as? LoginConfirmPhoneErrorResponse)?.error
            if (error !is ErrorProcessingRequest || attempt >= 5) {
                return result.fold(
                    onSuccess = { response ->
                        when (response) {
                            is LoginConfirmPhoneSuccessResponse -> ConfirmPhoneSuccess(response.process)
                            is LoginConfirmPhoneErrorResponse -> ErrorResult(response.error.toFailure())
                        }
                    },
                    onFailure = { exception -> TechnicalError(exception as Failure) }
                )
            }
            delay(error.retryAfter?.toLong() ?: 0L)
            attempt++
        }
        return TechnicalError(TechnicalFailure())
    }

    /**
     * Login counterpart of resendEnrollment, with the same mapping of success, error response and
     * failed call.
     */
    private suspend fun resendLogin(processId: String): ConfirmEvent {
        return loginApi.resendConfirmPhone(processId).fold(
            onSuccess = { response ->
                when (response) {
                    is LoginConfirmPhoneResendSuccessResponse -> ConfirmPhoneSuccess(response.process)
                    is LoginConfirmPhoneResendErrorResponse -> ErrorResult(response.error.toFailure())
                }
            },
            onFailure = { exception -> TechnicalError(exception as Failure) }
        )
    }

}
