/*
 * Sets the first password for enrollment, registration or recovery, with recovery handled by the
 * inherited setPasswordWithRetry. Enrollment and registration each repeat their call while the
 * server reports the request as still processing, then map the final Result to a
 * SetPasswordResult. The two paths signal that state differently. Enrollment returns it as an
 * ErrorProcessingRequest inside a successful error response. Registration holds a
 * ProcessingRequestFailure as the Result's exception.
 */
package ru.evtatia.sdk.auth.password.create.impl

import kotlinx.coroutines.delay
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.enrollment.AcceptTermsApi
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentSetPasswordErrorResponse
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentSetPasswordRequest
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentSetPasswordSuccessResponse
import ru.evtatia.sdk.auth.api.model.ErrorProcessingRequest
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.ProcessingRequestFailure
import ru.evtatia.sdk.auth.api.model.TechnicalFailure
import ru.evtatia.sdk.auth.api.passwordRecovery.PasswordRecoveryApi
import ru.evtatia.sdk.auth.api.registrationV2.RegistrationRepository
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationFailure
import ru.evtatia.sdk.auth.api.serverTime.ServerTimeApi
import ru.evtatia.sdk.auth.password.create.PasswordCreateFailure
import ru.evtatia.sdk.auth.password.create.PasswordCreateRequestEvent
import ru.evtatia.sdk.auth.password.create.RegistrationSetPasswordSuccess
import ru.evtatia.sdk.auth.password.create.SetPasswordFail
import ru.evtatia.sdk.auth.password.create.SetPasswordSuccess

internal class PasswordCreateHandler(
    private val enrollmentApi: AcceptTermsApi,
    private val registrationApi: RegistrationRepository,
    passwordRecoveryApi: PasswordRecoveryApi,
    serverTimeProvider: ServerTimeApi
) : SetPasswordInteractor(passwordRecoveryApi, serverTimeProvider)  {

    override suspend fun process(event: PasswordCreateRequestEvent, password: String): SetPasswordResult? {
        return when (event.processType) {
            ProcessType.ENROLLMENT -> enroll(password, event.requestId)
            ProcessType.REGISTRATION -> register(password, event.requestId)
            ProcessType.PASSWORD_RECOVERY -> setPasswordWithRetry(event.requestId, password)
            else -> throw IllegalArgumentException("no command for interaction $this")
        }
    }

    /**
     * Makes at most five calls, since retries run only while retryCount is 1 to 4. Each retry
     * first waits retryAfter milliseconds, or none when it is null.
     */
    private suspend fun enroll(password: String, requestId: String): SetPasswordResult? {
        var retryCount = 1
        var enrollResult = enrollmentApi.setPassword(requestId, EnrollmentSetPasswordRequest(password))

        // Repeats the request while the server reports that it is still being processed
        while (((enrollResult.getOrNull() as? EnrollmentSetPasswordErrorResponse)?.error
                    as? ErrorProcessingRequest)?.takeIf { retryCount < 5 } != null) {
            val error = (enrollResult.getOrNull() as EnrollmentSetPasswordErrorResponse).error as ErrorProcessingRequest
            delay((error.retryAfter?.toLong() ?: 0L))
            retryCount++

            if (retryCount >= 6) {
                return PasswordCreateFailure(TechnicalFailure())
            }
            enrollResult = enrollmentApi.setPassword(requestId, EnrollmentSetPasswordRequest(password))
        }

        // A failed Result is returned as PasswordCreateFailure, and the cast expects a Failure.
        enrollResult.exceptionOrNull()?.apply {
            return PasswordCreateFailure(this as Failure)
        }
        // An error response becomes SetPasswordFail; this includes a fifth answer that is still a
        // processing error.
        return when (val result = enrollResult.getOrThrow()) {
            is EnrollmentSetPasswordErrorResponse -> SetPasswordFail(result.error)
            is EnrollmentSetPasswordSuccessResponse -> SetPasswordSuccess(result.process)
        }
    }

    /**
     * The processing state here is the Result's exception, so the loop inspects exceptionOrNull
     * rather than the value. retryAfter is read without a null fallback. There are again at most
     * five calls. A processing failure still present after them is returned below as
     * PasswordCreateFailure.
     */
    private suspend fun register(password: String, requestId: String): SetPasswordResult? {
        var retryCount = 1
        var setPasswordResult = registrationApi.setPassword(requestId, password)
        // Repeats the request while it fails with a processing-request failure
        while (((setPasswordResult.exceptionOrNull() as? Failure)
                    as? ProcessingRequestFailure)?.takeIf { retryCount < 5 } != null) {
            val error = setPasswordResult.exceptionOrNull() as ProcessingRequestFailure
            delay(error.retryAfter.toLong())
            retryCount++

            if (retryCount >= 6) {
                return PasswordCreateFailure(TechnicalFailure())
            }
            setPasswordResult = registrationApi.setPassword(requestId, password)
        }
        setPasswordResult.exceptionOrNull()?.apply {
            return PasswordCreateFailure(this as Failure)
        }

        val nextResult = setPasswordResult.getOrThrow()
        // A RegistrationFailure value becomes SetPasswordFail with its error. Any other value is
        // handed whole to RegistrationSetPasswordSuccess.
        return when (nextResult) {
             is RegistrationFailure -> SetPasswordFail(nextResult.error)
             else -> RegistrationSetPasswordSuccess(nextResult)
        }
    }
}
