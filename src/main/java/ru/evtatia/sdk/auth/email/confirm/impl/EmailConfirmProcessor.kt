/*
 * Sends email-confirmation requests for three processes, email change, password change and
 * password recovery, to the matching server API and turns each reply into a confirm-email result
 * object. The three entry points validateCode, processEvent and processAction each choose a helper
 * by the process field of their input. They throw IllegalArgumentException for a process they do
 * not map. Every email-change and password-change helper uses the same pattern: call the API, and
 * while the reply is an error response holding ErrorProcessingRequest, wait its retryAfter and
 * call again, at most five calls in all. Results come back as Any, so callers must check for
 * ConfirmEmailSuccess, ConfirmEmailFail, ForgotEmailSuccess or ConfirmEmailTechnicalError.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import kotlinx.coroutines.delay
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.account.emailChange.EmailChangeApi
import ru.evtatia.sdk.auth.api.account.emailChange.method.EmailChangeConfirmEmailErrorResponse
import ru.evtatia.sdk.auth.api.account.emailChange.method.EmailChangeConfirmEmailForgotErrorResponse
import ru.evtatia.sdk.auth.api.account.emailChange.method.EmailChangeConfirmEmailForgotSuccessResponse
import ru.evtatia.sdk.auth.api.account.emailChange.method.EmailChangeConfirmEmailRequest
import ru.evtatia.sdk.auth.api.account.emailChange.method.EmailChangeConfirmEmailResendErrorResponse
import ru.evtatia.sdk.auth.api.account.emailChange.method.EmailChangeConfirmEmailResendSuccessResponse
import ru.evtatia.sdk.auth.api.account.emailChange.method.EmailChangeConfirmEmailSuccessResponse
import ru.evtatia.sdk.auth.api.account.passwordChange.PasswordChangeApi
import ru.evtatia.sdk.auth.api.account.passwordChange.method.PasswordChangeConfirmEmailErrorResponse
import ru.evtatia.sdk.auth.api.account.passwordChange.method.PasswordChangeConfirmEmailForgotErrorResponse
import ru.evtatia.sdk.auth.api.account.passwordChange.method.PasswordChangeConfirmEmailForgotSuccessResponse
import ru.evtatia.sdk.auth.api.account.passwordChange.method.PasswordChangeConfirmEmailRequest
import ru.evtatia.sdk.auth.api.account.passwordChange.method.PasswordChangeConfirmEmailResendErrorResponse
import ru.evtatia.sdk.auth.api.account.passwordChange.method.PasswordChangeConfirmEmailResendSuccessResponse
import ru.evtatia.sdk.auth.api.account.passwordChange.method.PasswordChangeConfirmEmailSuccessResponse
import ru.evtatia.sdk.auth.api.model.ErrorProcessingRequest
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.TechnicalFailure
import ru.evtatia.sdk.auth.api.model.toFailure
import ru.evtatia.sdk.auth.api.passwordRecovery.PasswordRecoveryApi
import ru.evtatia.sdk.auth.api.serverTime.ServerTimeApi
import ru.evtatia.sdk.auth.email.confirm.ConfirmEmailAction
import ru.evtatia.sdk.auth.email.confirm.ConfirmEmailEvent
import ru.evtatia.sdk.auth.email.confirm.ConfirmEmailFail
import ru.evtatia.sdk.auth.email.confirm.ConfirmEmailState
import ru.evtatia.sdk.auth.email.confirm.ConfirmEmailSuccess
import ru.evtatia.sdk.auth.email.confirm.ConfirmEmailTechnicalError
import ru.evtatia.sdk.auth.email.confirm.ForgotEmailSuccess

/**
 * This class is used to confirm the process of changing the password,
 * resetting the password, or changing the email.
 *
 * @property emailChangeApi - server communication for email change
 * @property passwordChangeApi - server communication for password change
 * @property passwordRecoveryApi - server communication for password recovery
 * @property serverTimeApi - server communication for get server time
 */
class EmailConfirmProcessor(
    val emailChangeApi: EmailChangeApi,
    val passwordChangeApi: PasswordChangeApi,
    passwordRecoveryApi: PasswordRecoveryApi,
    serverTimeApi: ServerTimeApi
) : ConfirmEmailRepository(passwordRecoveryApi, serverTimeApi) {

    /**
     * Checks the code the user entered for the process recorded in state, sending it to the server
     * together with the email from the same state.
     */
    override suspend fun validateCode(
        code: String,
        state: ConfirmEmailState
    ): Any {
        // CHANGE_EMAIL and CHANGE_PASSWORD go to this class's retrying helpers and
        // PASSWORD_RECOVERY goes to confirmEmail. Any other ProcessType throws
        // IllegalArgumentException instead of returning a result.
        return when (state.process) {
            ProcessType.CHANGE_EMAIL -> confirmEmailChange(code, state.email)
            ProcessType.CHANGE_PASSWORD -> confirmPasswordChange(code, state.email)
            ProcessType.PASSWORD_RECOVERY -> confirmEmail(code, state.email)
            else -> throw IllegalArgumentException("no command for process $this")
        }
    }

    /**
     * Sends the forgot request for the event's email. Only CHANGE_EMAIL and CHANGE_PASSWORD are
     * mapped here, so an event for PASSWORD_RECOVERY or any other process throws
     * IllegalArgumentException.
     */
    override suspend fun processEvent(event: ConfirmEmailEvent): Any {
        return when (event.process) {
            ProcessType.CHANGE_EMAIL -> forgotEmailChange(event.email)
            ProcessType.CHANGE_PASSWORD -> forgotPasswordChange(event.email)
            else -> throw IllegalArgumentException("no command for process $this")
        }
    }

    /**
     * Asks the server to resend the code. Unlike processEvent, PASSWORD_RECOVERY is handled here
     * through resendEmail, and any other process throws IllegalArgumentException.
     */
    override suspend fun processAction(action: ConfirmEmailAction): Any {
        return when (action.process) {
            ProcessType.CHANGE_EMAIL -> resendEmailChange(action.email)
            ProcessType.CHANGE_PASSWORD -> resendPasswordChange(action.email)
            ProcessType.PASSWORD_RECOVERY -> resendEmail(action.email)
            else -> throw IllegalArgumentException("no command for process $this")
        }
    }

    /**
     * Confirm email change
     *
     * @param code - user code that was sent to his email
     * @param email
     */
    private suspend fun confirmEmailChange(code: String, email: String) :Any {
        // Up to five attempts while the server reports that the request is still being processed
        var attempt = 1
        // attempt runs from 1 to 5, and the check below returns on the fifth pass at the latest,
        // so there are at most five calls and four waits. Example: three ErrorProcessingRequest
        // replies followed by a success give three delays and then ConfirmEmailSuccess from the
        // fourth call.
        while (attempt < 6) {
            val result = emailChangeApi.confirm(email, EmailChangeConfirmEmailRequest(code))
            // getOrNull is null for a failed Result, and the safe cast is null for a success
            // response. So error is non-null only for an error response, and a transport failure
            // returns at once without retrying.
            val error = (result.getOrNull() as? EmailChangeConfirmEmailErrorResponse)?.error
            if (error !is ErrorProcessingRequest || attempt >= 5) {
                // Reached once the reply is final or the fifth attempt is done. On that fifth
                // attempt an ErrorProcessingRequest is not retried but returned as
                // ConfirmEmailFail carrying that error. A success response becomes
                // ConfirmEmailSuccess with the server's process, and a failed Result becomes
                // ConfirmEmailTechnicalError with the throwable cast to Failure.
                return result.fold(
                    onSuccess = { response ->
                        when (response) {
                            is EmailChangeConfirmEmailSuccessResponse -> ConfirmEmailSuccess(response.process)
                            is EmailChangeConfirmEmailErrorResponse -> ConfirmEmailFail(response.error)
                        }
                    },
                    onFailure = {
                        ConfirmEmailTechnicalError(it as Failure)
                    }
                )
            }
            // Here error is smart-cast to ErrorProcessingRequest, because every other case has
            // returned. delay takes milliseconds, so a retryAfter of 500 waits 500 ms, and a null
            // retryAfter gives 0, so the next call follows at once.
            delay(error.retryAfter?.toLong() ?: 0)
            attempt++
        }

        return ConfirmEmailTechnicalError(TechnicalFailure())
    }

    /**
     * Forgot email. Repeat code
     *
     * @param email
     */
    private suspend fun forgotEmailChange(email: String): Any {
        // Up to five attempts while the server reports that the request is still being processed
        var attempt = 1
        // Same five-call limit and retry rule as confirmEmailChange, applied to the forgot request
        // for the email.
        while (attempt < 6) {
            val result = emailChangeApi.forgot(email)
            val error = (result.getOrNull() as? EmailChangeConfirmEmailForgotErrorResponse)?.error
            if (error !is ErrorProcessingRequest || attempt >= 5) {
                // Unlike the confirm helpers, a forgot error response does not become
                // ConfirmEmailFail. Its error is converted with toFailure into
                // ConfirmEmailTechnicalError, so callers see a rejected forgot request as a
                // technical error. A success gives ForgotEmailSuccess rather than
                // ConfirmEmailSuccess.
                return result.fold(
                    onSuccess = { response ->
                        when (response) {
                            is EmailChangeConfirmEmailForgotSuccessResponse ->
                                ForgotEmailSuccess(response.process)
                            is EmailChangeConfirmEmailForgotErrorResponse ->
                                ConfirmEmailTechnicalError(response.error.toFailure())
                        }
                    },
                    onFailure = {
                        ConfirmEmailTechnicalError(it as Failure)
                    }
                )
            }
            // Waits the server's retryAfter in milliseconds, or not at all when it is null, before
            // the next forgot call.
            delay(error.retryAfter?.toLong() ?: 0)
            attempt++
        }

        return ConfirmEmailTechnicalError(TechnicalFailure())
    }

    /**
     * Confirm password change
     *
     * @param code - user code that was sent to his email
     * @param email
     */
    private suspend fun confirmPasswordChange(code: String, email: String) :Any {
        // Up to five attempts while the server reports that the request is still being processed
        var attempt = 1
        // Password-change version of confirmEmailChange, with the same limit of five calls and the
        // same retry-on-ErrorProcessingRequest rule.
        while (attempt < 6) {
            val result = passwordChangeApi.confirm(email, PasswordChangeConfirmEmailRequest(code))
            // Non-null only for a PasswordChangeConfirmEmailErrorResponse, so a failed Result or a
            // success response leaves the loop on this pass.
            val error = (result.getOrNull() as? PasswordChangeConfirmEmailErrorResponse)?.error
            if (error !is ErrorProcessingRequest || attempt >= 5) {
                // A success response becomes ConfirmEmailSuccess, and any error response,
                // including an ErrorProcessingRequest on the fifth attempt, becomes
                // ConfirmEmailFail.
                return result.fold(
                    onSuccess = { response ->
                        when (response) {
                            is PasswordChangeConfirmEmailSuccessResponse ->
                                ConfirmEmailSuccess(response.process)
                            is PasswordChangeConfirmEmailErrorResponse ->
                                ConfirmEmailFail(response.error)
                        }
                    },
                    onFailure = {
                        ConfirmEmailTechnicalError(it as Failure)
                    }
                )
            }
            // Uses the same millisecond wait as the other helpers: retryAfter when present,
            // otherwise 0.
            delay(error.retryAfter?.toLong() ?: 0)
            attempt++
        }

        return ConfirmEmailTechnicalError(TechnicalFailure())
    }

    /**
     * Forgot email. Repeat code
     *
     * @param email
     */
    private suspend fun forgotPasswordChange(email: String): Any {
        // Up to five attempts while the server reports that the request is still being processed
        var attempt = 1
        // Forgot request for password change, retried on ErrorProcessingRequest up to five calls.
        while (attempt < 6) {
            val result = passwordChangeApi.forgot(email)
            val error = (result.getOrNull() as? PasswordChangeConfirmEmailForgotErrorResponse)?.error
            if (error !is ErrorProcessingRequest || attempt >= 5) {
                // As in forgotEmailChange, the error response maps to ConfirmEmailTechnicalError
                // through toFailure, and a success response maps to ForgotEmailSuccess.
                return result.fold(
                    onSuccess = { response ->
                        when (response) {
                            is PasswordChangeConfirmEmailForgotSuccessResponse ->
                                ForgotEmailSuccess(response.process)
                            is PasswordChangeConfirmEmailForgotErrorResponse ->
                                ConfirmEmailTechnicalError(response.error.toFailure())
                        }
                    },
                    onFailure = {
                        ConfirmEmailTechnicalError(it as Failure)
                    }
                )
            }
            // Pauses for retryAfter milliseconds, or 0 when it is null, before the next password
            // forgot call.
            delay(error.retryAfter?.toLong() ?: 0)
            attempt++
        }

        return ConfirmEmailTechnicalError(TechnicalFailure())
    }

    /**
     * Resend email
     *
     * @param email
     */
    private suspend fun resendEmailChange(email: String) :Any {
        // Up to five attempts while the server reports that the request is still being processed
        var attempt = 1
        // Resend for email change, following the same five-call retry rule as the other helpers.
        while (attempt < 6) {
            val result = emailChangeApi.resend(email)
            val error = (result.getOrNull() as? EmailChangeConfirmEmailResendErrorResponse)?.error
            if (error !is ErrorProcessingRequest || attempt >= 5) {
                // A resend success is reported as ConfirmEmailSuccess, the same type a confirmed
                // code gives, so callers tell the two apart only by which entry point they called.
                // A resend error response becomes ConfirmEmailFail.
                return result.fold(
                    onSuccess = { response ->
                        when (response) {
                            is EmailChangeConfirmEmailResendSuccessResponse ->
                                ConfirmEmailSuccess(response.process)
                            is EmailChangeConfirmEmailResendErrorResponse ->
                                ConfirmEmailFail(response.error)
                        }
                    },
                    onFailure = {
                        ConfirmEmailTechnicalError(it as Failure)
                    }
                )
            }
            // Waits retryAfter milliseconds, or 0 when it is null, before asking again for a
            // resend.
            delay(error.retryAfter?.toLong() ?: 0)
            attempt++
        }

        return ConfirmEmailTechnicalError(TechnicalFailure())
    }

    /**
     * Resend code for password change
     *
     * @param email
     */
    private suspend fun resendPasswordChange(email: String) :Any {
        // Up to five attempts while the server reports that the request is still being processed
        var attempt = 1
        // Resend for password change. It keeps the same five-call limit, the same wait on
        // ErrorProcessingRequest and the same result mapping as resendEmailChange.
        while (attempt < 6) {
            val result = passwordChangeApi.resend(email)
            val error = (result.getOrNull() as? PasswordChangeConfirmEmailResendErrorResponse)?.error
            if (error !is ErrorProcessingRequest || attempt >= 5) {
                // A success gives ConfirmEmailSuccess with the server's process, an error response
                // gives ConfirmEmailFail, and a failed Result gives ConfirmEmailTechnicalError.
                return result.fold(
                    onSuccess = { response ->
                        when (response) {
                            is PasswordChangeConfirmEmailResendSuccessResponse ->
                                ConfirmEmailSuccess(response.process)
                            is PasswordChangeConfirmEmailResendErrorResponse ->
                                ConfirmEmailFail(response.error)
                        }
                    },
                    onFailure = {
                        ConfirmEmailTechnicalError(it as Failure)
                    }
                )
            }
            // Waits the retryAfter milliseconds, or 0 when it is null, before the next password
            // resend call.
            delay(error.retryAfter?.toLong() ?: 0)
            attempt++
        }

        return ConfirmEmailTechnicalError(TechnicalFailure())
    }
}
