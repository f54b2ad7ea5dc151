/*
 * Turns the confirmation-screen actions (a valid code, a change-phone request, a resend request)
 * into calls on the email-change, phone-change and password-change APIs. The API is picked by the
 * action's process type, and password-recovery cases are handed to methods of the parent
 * interactor. Each private method calls one endpoint up to five times in a row: while the answer
 * is an ErrorProcessingRequest body on attempts one to four, it waits for the given retryAfter and
 * calls again. Otherwise it converts the result into a screen outcome: ConfirmPhoneSuccess,
 * ForgotPhoneSuccess, ErrorResult or TechnicalError. Nothing is stored between calls, and all
 * three public methods return Any, so callers must check the type of what they get back.
 */
package ru.evtatia.sdk.auth.phone.confirm.impl

import kotlinx.coroutines.delay
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.account.emailChange.EmailChangeApi
import ru.evtatia.sdk.auth.api.account.emailChange.method.EmailChangeConfirmPhoneErrorResponse
import ru.evtatia.sdk.auth.api.account.emailChange.method.EmailChangeConfirmPhoneForgotErrorResponse
import ru.evtatia.sdk.auth.api.account.emailChange.method.EmailChangeConfirmPhoneForgotSuccessResponse
import ru.evtatia.sdk.auth.api.account.emailChange.method.EmailChangeConfirmPhoneRequest
import ru.evtatia.sdk.auth.api.account.emailChange.method.EmailChangeConfirmPhoneResendErrorResponse
import ru.evtatia.sdk.auth.api.account.emailChange.method.EmailChangeConfirmPhoneResendSuccessResponse
import ru.evtatia.sdk.auth.api.account.emailChange.method.EmailChangeConfirmPhoneSuccessResponse
import ru.evtatia.sdk.auth.api.account.passwordChange.PasswordChangeApi
import ru.evtatia.sdk.auth.api.account.passwordChange.method.PasswordChangeConfirmPhoneErrorResponse
import ru.evtatia.sdk.auth.api.account.passwordChange.method.PasswordChangeConfirmPhoneForgotErrorResponse
import ru.evtatia.sdk.auth.api.account.passwordChange.method.PasswordChangeConfirmPhoneForgotSuccessResponse
import ru.evtatia.sdk.auth.api.account.passwordChange.method.PasswordChangeConfirmPhoneRequest
import ru.evtatia.sdk.auth.api.account.passwordChange.method.PasswordChangeConfirmPhoneResendErrorResponse
import ru.evtatia.sdk.auth.api.account.passwordChange.method.PasswordChangeConfirmPhoneResendSuccessResponse
import ru.evtatia.sdk.auth.api.account.passwordChange.method.PasswordChangeConfirmPhoneSuccessResponse
import ru.evtatia.sdk.auth.api.account.phoneChange.PhoneChangeApi
import ru.evtatia.sdk.auth.api.account.phoneChange.method.PhoneChangeConfirmPhoneErrorResponse
import ru.evtatia.sdk.auth.api.account.phoneChange.method.PhoneChangeConfirmPhoneForgotErrorResponse
import ru.evtatia.sdk.auth.api.account.phoneChange.method.PhoneChangeConfirmPhoneForgotSuccessResponse
import ru.evtatia.sdk.auth.api.account.phoneChange.method.PhoneChangeConfirmPhoneRequest
import ru.evtatia.sdk.auth.api.account.phoneChange.method.PhoneChangeConfirmPhoneResendErrorResponse
import ru.evtatia.sdk.auth.api.account.phoneChange.method.PhoneChangeConfirmPhoneResendSuccessResponse
import ru.evtatia.sdk.auth.api.account.phoneChange.method.PhoneChangeConfirmPhoneSuccessResponse
import ru.evtatia.sdk.auth.api.model.ErrorProcessingRequest
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.TechnicalFailure
import ru.evtatia.sdk.auth.api.model.toFailure
import ru.evtatia.sdk.auth.api.passwordRecovery.PasswordRecoveryApi
import ru.evtatia.sdk.auth.api.serverTime.ServerTimeApi
import ru.evtatia.sdk.auth.phone.confirm.BackInput
import ru.evtatia.sdk.auth.phone.confirm.ChangePhoneInput
import ru.evtatia.sdk.auth.phone.confirm.CodeValid
import ru.evtatia.sdk.auth.phone.confirm.ConfirmPhoneSuccess
import ru.evtatia.sdk.auth.phone.confirm.ErrorResult
import ru.evtatia.sdk.auth.phone.confirm.ForgotPhoneSuccess
import ru.evtatia.sdk.auth.phone.confirm.TechnicalError

/**
 * Keeps the three account-change APIs for its own calls and passes passwordRecoveryApi and
 * serverTimeApi straight to PhoneConfirmInteractor, holding no reference to them itself.
 */
class PhoneConfirmInteractor2(
    private val emailChangeApi: EmailChangeApi,
    private val phoneChangeApi: PhoneChangeApi,
    private val passwordChangeApi: PasswordChangeApi,
    passwordRecoveryApi: PasswordRecoveryApi,
    serverTimeApi: ServerTimeApi
) : PhoneConfirmInteractor(passwordRecoveryApi, serverTimeApi) {

    /**
     * Routes the entered code by process type; PASSWORD_RECOVERY goes to confirmPasswordRecovery
     * from the parent class, and any process type without a case ends in IllegalArgumentException
     * instead of a result.
     */
    override suspend fun confirm(action: CodeValid): Any {
        val processType = action.processType
        val processId = action.processId
        val value = action.value
        return when (processType) {
            ProcessType.CHANGE_EMAIL -> confirmEmailChange(code = value, processId = processId)
            ProcessType.CHANGE_PHONE -> confirmPhoneChange(code = value, processId = processId)
            ProcessType.CHANGE_PASSWORD -> confirmPasswordChange(code = value, processId = processId)
            ProcessType.PASSWORD_RECOVERY -> confirmPasswordRecovery(code = value, processId = processId)
            else -> throw IllegalArgumentException("no command for process $this")
        }
    }

    /**
     * The first component of ChangePhoneInput is taken as the process type and the second as the
     * process id. Only the three change flows have a case here, so PASSWORD_RECOVERY throws
     * IllegalArgumentException, unlike in confirm and resend.
     */
    override suspend fun changePhone(action: ChangePhoneInput): Any {
        val (processType, processId) = action
        return when (processType) {
            ProcessType.CHANGE_EMAIL -> confirmEmailChangeForgot(processId)
            ProcessType.CHANGE_PHONE -> confirmPhoneChangeForgot(processId)
            ProcessType.CHANGE_PASSWORD -> confirmPasswordChangeForgot(processId)
            else -> throw IllegalArgumentException("no command for process $this")
        }
    }

    /**
     * Uses the same dispatch as confirm, including PASSWORD_RECOVERY through the parent's
     * resendPasswordRecovery, but passes only the process id and no code.
     */
    override suspend fun resend(action: BackInput): Any {
        val (processType, processId) = action
        return when (processType) {
            ProcessType.CHANGE_EMAIL -> resendEmailChangeCode(processId)
            ProcessType.CHANGE_PHONE -> resendPhoneChangeCode(processId)
            ProcessType.CHANGE_PASSWORD -> resendPasswordChangeCode(processId)
            ProcessType.PASSWORD_RECOVERY -> resendPasswordRecovery(processId)
            else -> throw IllegalArgumentException("no command for process $this")
        }
    }

    /**
     * Worked trace: if the server answers with ErrorProcessingRequest and retryAfter 2000 on
     * attempts one to four, the method waits about 2000 ms four times, since delay counts
     * milliseconds. The fifth answer, whatever it is, goes through fold, so a fifth
     * ErrorProcessingRequest comes back as ErrorResult.
     */
    private suspend fun confirmEmailChange(code: String, processId: String): Any {
        for (attempt in 1..5) {
            val result = emailChangeApi.confirmPhone(processId, EmailChangeConfirmPhoneRequest(code))
            // getOrNull is null for a failed result, so a failed call is never retried; only an
            // error body of this response type can lead to another attempt.
            val error = (result.getOrNull() as? EmailChangeConfirmPhoneErrorResponse)?.error
            // attempt < 5 keeps the last attempt from waiting, so there are at most four delays
            // and the fifth answer is always returned. A missing retryAfter becomes 0, which makes
            // the next call follow at once.
            if (error is ErrorProcessingRequest && attempt < 5) {
                // the server is still processing: wait as asked and try again
                delay((error.retryAfter ?: 0).toLong())
            } else {
                // fold turns the Result into a screen outcome: a success body keeps its process,
                // an error body is mapped by toFailure into ErrorResult, and a failed result
                // becomes TechnicalError. The throwable of a failed result is cast to Failure, so
                // any other throwable type makes the cast throw ClassCastException out of this
                // method.
                return result.fold(
                    onSuccess = {
                        when (it) {
                            is EmailChangeConfirmPhoneSuccessResponse -> ConfirmPhoneSuccess(it.process)
                            is EmailChangeConfirmPhoneErrorResponse -> ErrorResult(it.error.toFailure())
                        }
                    },
                    onFailure = {
                        val failure = it as Failure
                        TechnicalError(failure)
                    }
                )
            }
        }
        return TechnicalError(TechnicalFailure())
    }

    /**
     * Follows the same retry loop as confirmEmailChange but sends no code. A success yields
     * ForgotPhoneSuccess, and an error body is reported as TechnicalError rather than ErrorResult;
     * that is how all three forgot methods differ from the confirm methods.
     */
    private suspend fun confirmEmailChangeForgot(processId: String): Any {
        for (attempt in 1..5) {
            val result = emailChangeApi.confirmPhoneForgot(processId)
            val error = (result.getOrNull() as? EmailChangeConfirmPhoneForgotErrorResponse)?.error
            if (error is ErrorProcessingRequest && attempt < 5) {
                // the server is still processing: wait as asked and try again
                delay((error.retryAfter ?: 0).toLong())
            } else {
                // The when has no else branch, so the success and error classes must cover every
                // subtype of this endpoint's response; a new subtype needs its own case here.
                return result.fold(
                    onSuccess = {
                        when (it) {
                            is EmailChangeConfirmPhoneForgotSuccessResponse -> ForgotPhoneSuccess(it.process)
                            is EmailChangeConfirmPhoneForgotErrorResponse -> TechnicalError(it.error.toFailure())
                        }
                    },
                    onFailure = {
                        val failure = it as Failure
                        TechnicalError(failure)
                    }
                )
            }
        }
        return TechnicalError(TechnicalFailure())
    }

    /**
     * Works as the password-change counterpart of confirmEmailChange: the code is wrapped in
     * PasswordChangeConfirmPhoneRequest and the same five-attempt rule applies. A slow server can
     * therefore hold the coroutine for four retryAfter waits before the fifth answer is converted.
     */
    private suspend fun confirmPasswordChange(code: String, processId: String): Any {
        for (attempt in 1..5) {
            val result = passwordChangeApi.confirmPhone(processId, PasswordChangeConfirmPhoneRequest(code))
            val error = (result.getOrNull() as? PasswordChangeConfirmPhoneErrorResponse)?.error
            // delay is cancellable, so cancelling the calling coroutine during a wait ends this
            // loop with CancellationException instead of a returned outcome.
            if (error is ErrorProcessingRequest && attempt < 5) {
                // the server is still processing: wait as asked and try again
                delay((error.retryAfter ?: 0).toLong())
            } else {
                return result.fold(
                    onSuccess = {
                        when (it) {
                            is PasswordChangeConfirmPhoneSuccessResponse -> ConfirmPhoneSuccess(it.process)
                            is PasswordChangeConfirmPhoneErrorResponse -> ErrorResult(it.error.toFailure())
                        }
                    },
                    onFailure = {
                        val failure = it as Failure
                        TechnicalError(failure)
                    }
                )
            }
        }
        return TechnicalError(TechnicalFailure())
    }

    /**
     * Asks the email-change API to send the code again. A success maps to ConfirmPhoneSuccess with
     * the returned process, the same outcome type as a confirmed code, so callers tell the two
     * apart only by which method they called.
     */
    private suspend fun resendEmailChangeCode(processId: String): Any {
        for (attempt in 1..5) {
            val result = emailChangeApi.resendConfirmPhone(processId)
            val error = (result.getOrNull() as? EmailChangeConfirmPhoneResendErrorResponse)?.error
            if (error is ErrorProcessingRequest && attempt < 5) {
                // the server is still processing: wait as asked and try again
                delay((error.retryAfter ?: 0).toLong())
            } else {
                // A resend error body becomes ErrorResult, as in the confirm methods, and not
                // TechnicalError as in the forgot methods.
                return result.fold(
                    onSuccess = {
                        when (it) {
                            is EmailChangeConfirmPhoneResendSuccessResponse -> ConfirmPhoneSuccess(it.process)
                            is EmailChangeConfirmPhoneResendErrorResponse -> ErrorResult(it.error.toFailure())
                        }
                    },
                    onFailure = {
                        val failure = it as Failure
                        TechnicalError(failure)
                    }
                )
            }
        }
        return TechnicalError(TechnicalFailure())
    }

    /**
     * Works as the phone-change counterpart: the code goes inside PhoneChangeConfirmPhoneRequest
     * to phoneChangeApi.confirmPhone, and the retry and mapping match confirmEmailChange.
     */
    private suspend fun confirmPhoneChange(code: String, processId: String): Any {
        for (attempt in 1..5) {
            val result = phoneChangeApi.confirmPhone(processId, PhoneChangeConfirmPhoneRequest(code))
            val error = (result.getOrNull() as? PhoneChangeConfirmPhoneErrorResponse)?.error
            if (error is ErrorProcessingRequest && attempt < 5) {
                // the server is still processing: wait as asked and try again
                delay((error.retryAfter ?: 0).toLong())
            } else {
                // Only ErrorProcessingRequest is retried above. Every other error body, such as
                // one for a rejected code, reaches fold on its first answer and is returned at
                // once.
                return result.fold(
                    onSuccess = {
                        when (it) {
                            is PhoneChangeConfirmPhoneSuccessResponse -> ConfirmPhoneSuccess(it.process)
                            is PhoneChangeConfirmPhoneErrorResponse -> ErrorResult(it.error.toFailure())
                        }
                    },
                    onFailure = {
                        val failure = it as Failure
                        TechnicalError(failure)
                    }
                )
            }
        }
        return TechnicalError(TechnicalFailure())
    }

    /**
     * Calls the password-change forgot endpoint with only the process id. As in the other forgot
     * methods, a success maps to ForgotPhoneSuccess and an error body maps to TechnicalError.
     */
    private suspend fun confirmPasswordChangeForgot(processId: String): Any {
        for (attempt in 1..5) {
            // Each attempt sends a fresh request with the same process id, so one user action can
            // reach this endpoint up to five times.
            val result = passwordChangeApi.confirmPhoneForgot(processId)
            val error = (result.getOrNull() as? PasswordChangeConfirmPhoneForgotErrorResponse)?.error
            if (error is ErrorProcessingRequest && attempt < 5) {
                // the server is still processing: wait as asked and try again
                delay((error.retryAfter ?: 0).toLong())
            } else {
                return result.fold(
                    onSuccess = {
                        when (it) {
                            is PasswordChangeConfirmPhoneForgotSuccessResponse -> ForgotPhoneSuccess(it.process)
                            is PasswordChangeConfirmPhoneForgotErrorResponse -> TechnicalError(it.error.toFailure())
                        }
                    },
                    onFailure = {
                        val failure = it as Failure
                        TechnicalError(failure)
                    }
                )
            }
        }
        return TechnicalError(TechnicalFailure())
    }

    /**
     * Applies the same pattern to passwordChangeApi.resendConfirmPhone. Up to five resend requests
     * reach the server for one action if it keeps answering ErrorProcessingRequest.
     */
    private suspend fun resendPasswordChangeCode(processId: String): Any {
        for (attempt in 1..5) {
            val result = passwordChangeApi.resendConfirmPhone(processId)
            val error = (result.getOrNull() as? PasswordChangeConfirmPhoneResendErrorResponse)?.error
            if (error is ErrorProcessingRequest && attempt < 5) {
                // the server is still processing: wait as asked and try again
                delay((error.retryAfter ?: 0).toLong())
            } else {
                // A success returns ConfirmPhoneSuccess carrying the process from the resend
                // response, so the caller continues with that process rather than the one it sent.
                return result.fold(
                    onSuccess = {
                        when (it) {
                            is PasswordChangeConfirmPhoneResendSuccessResponse -> ConfirmPhoneSuccess(it.process)
                            is PasswordChangeConfirmPhoneResendErrorResponse -> ErrorResult(it.error.toFailure())
                        }
                    },
                    onFailure = {
                        val failure = it as Failure
                        TechnicalError(failure)
                    }
                )
            }
        }
        return TechnicalError(TechnicalFailure())
    }

    /**
     * Handles the phone-change forgot request through phoneChangeApi.confirmPhoneForgot, with the
     * forgot mapping: ForgotPhoneSuccess on success and TechnicalError for an error body.
     */
    private suspend fun confirmPhoneChangeForgot(processId: String): Any {
        for (attempt in 1..5) {
            val result = phoneChangeApi.confirmPhoneForgot(processId)
            val error = (result.getOrNull() as? PhoneChangeConfirmPhoneForgotErrorResponse)?.error
            if (error is ErrorProcessingRequest && attempt < 5) {
                // the server is still processing: wait as asked and try again
                delay((error.retryAfter ?: 0).toLong())
            } else {
                // Reached either on a non-processing answer or on the fifth attempt. A fifth
                // ErrorProcessingRequest therefore surfaces here as TechnicalError built by
                // toFailure.
                return result.fold(
                    onSuccess = {
                        when (it) {
                            is PhoneChangeConfirmPhoneForgotSuccessResponse -> ForgotPhoneSuccess(it.process)
                            is PhoneChangeConfirmPhoneForgotErrorResponse -> TechnicalError(it.error.toFailure())
                        }
                    },
                    onFailure = {
                        val failure = it as Failure
                        TechnicalError(failure)
                    }
                )
            }
        }
        return TechnicalError(TechnicalFailure())
    }

    /**
     * Handles the phone-change resend with the same five-attempt loop; its outcomes match
     * resendEmailChangeCode, namely ConfirmPhoneSuccess or ErrorResult.
     */
    private suspend fun resendPhoneChangeCode(processId: String): Any {
        for (attempt in 1..5) {
            val result = phoneChangeApi.resendConfirmPhone(processId)
            val error = (result.getOrNull() as? PhoneChangeConfirmPhoneResendErrorResponse)?.error
            if (error is ErrorProcessingRequest && attempt < 5) {
                // the server is still processing: wait as asked and try again
                delay((error.retryAfter ?: 0).toLong())
            } else {
                // A failed result whose throwable is a Failure is wrapped as it is into
                // TechnicalError, so the caller sees the original failure rather than a new
                // TechnicalFailure.
                return result.fold(
                    onSuccess = {
                        when (it) {
                            is PhoneChangeConfirmPhoneResendSuccessResponse -> ConfirmPhoneSuccess(it.process)
                            is PhoneChangeConfirmPhoneResendErrorResponse -> ErrorResult(it.error.toFailure())
                        }
                    },
                    onFailure = {
                        val failure = it as Failure
                        TechnicalError(failure)
                    }
                )
            }
        }
        return TechnicalError(TechnicalFailure())
    }
}
