/*
 * Routes a SetPhoneEvent by its process type to enrollment, registration or password recovery, and
 * turns each server reply into a PhoneEnterEvent. Each path sends its request up to five times,
 * pausing for the server's retryAfter while the reply says the request is still being processed,
 * and then maps the last reply. Enrollment reports that state as an error inside a successful
 * response. The registration repository reports it as a ProcessingRequestFailure in a failed
 * Result. retryRegistration runs the same loop to re-read an existing registration process.
 */
package ru.evtatia.sdk.auth.phone.enter.impl

import kotlinx.coroutines.delay
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.enrollment.AcceptTermsApi
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentSetPhoneErrorResponse
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentSetPhoneRequest
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentSetPhoneSuccessResponse
import ru.evtatia.sdk.auth.api.model.CountryCallingCode
import ru.evtatia.sdk.auth.api.model.ErrorProcessingRequest
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.ProcessingRequestFailure
import ru.evtatia.sdk.auth.api.model.TechnicalFailure
import ru.evtatia.sdk.auth.api.model.toFailure
import ru.evtatia.sdk.auth.api.passwordRecovery.PasswordRecoveryApi
import ru.evtatia.sdk.auth.api.registrationV2.RegistrationRepository
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationFailure
import ru.evtatia.sdk.auth.api.serverTime.ServerTimeApi
import ru.evtatia.sdk.auth.phone.enter.PhoneConfirmSuccessEvent
import ru.evtatia.sdk.auth.phone.enter.PhoneEnterEvent
import ru.evtatia.sdk.auth.phone.enter.PhoneSetSuccessEvent
import ru.evtatia.sdk.auth.phone.enter.RegistrationPhoneSetSuccessEvent
import ru.evtatia.sdk.auth.phone.enter.SetPhoneEvent
import ru.evtatia.sdk.auth.phone.enter.ShowFailureEvent

/**
 * Phone Input Model
 */
internal class PhoneEnterProcessor(
    val enrollmentApi: AcceptTermsApi,
    val registrationApi: RegistrationRepository,
    passwordRecoveryApi: PasswordRecoveryApi,
    serverTime: ServerTimeApi,
) : BasePhoneEnterProcessor(passwordRecoveryApi, serverTime) {

    /**
     * A RegistrationFailure process or a failed Result becomes ShowFailureEvent, and any other
     * process becomes PhoneConfirmSuccessEvent.
     */
    override suspend fun retryRegistration(processId: String): PhoneEnterEvent {
        val maxAttempts = 5
        // Retry while the server reports that the request is still being processed
        val process = (1..maxAttempts).firstNotNullOfOrNull { attempt ->
            val result = registrationApi.fetchRegistration(processId)
            // The still-processing signal here is the Result's exception, so attempts 1 to 4 that
            // hit ProcessingRequestFailure wait and retry, and attempt 5 returns whatever it got.
            val error = result.exceptionOrNull()
            if (error is ProcessingRequestFailure && attempt < maxAttempts) {
                delay(error.retryAfter)
                null
            } else result
        }
        // fold is inline, so the returns inside its lambdas leave retryRegistration directly; the
        // Elvis fallback only covers a null from the retry loop.
        return process?.fold(
            onSuccess = {
                when (it) {
                    is RegistrationFailure -> return ShowFailureEvent(it.error.toFailure())
                    else -> return PhoneConfirmSuccessEvent(it)
                }
            },
            onFailure = {
                return ShowFailureEvent(it as Failure)
            }
        ) ?: ShowFailureEvent(TechnicalFailure())
    }

    /**
     * Dispatch Enter Phone Commands to the Auth API
     *
     * @param command Phone Enter Command
     * @param countryCode Country Code
     * @return Internal event
     */
    override suspend fun dispatch(
        command: SetPhoneEvent,
        countryCode: CountryCallingCode
    ): PhoneEnterEvent {
        // Keeps only digits and '+', so "+7 (900) 000-00-00" becomes "+79000000000"; the
        // enrollment and registration paths use this cleaned value.
        val phone = command.phone.filter { c -> c.isDigit() || c == '+' }
        // Any process type other than these three throws IllegalStateException through error().
        return when (command.processType) {
            ProcessType.ENROLLMENT -> enrollWithRetry(command.processId, countryCode, phone)
            ProcessType.REGISTRATION -> registerPhoneWithRetry(
                command.processId,
                countryCode,
                phone,
            )

            // This path receives command.phone as given, not the filtered phone.
            ProcessType.PASSWORD_RECOVERY -> recoverPasswordWithRetry(
                command.processId,
                command.phone
            )
            else -> error("no command for interaction $this")
        }
    }

    private suspend fun enrollWithRetry(
        processId: String,
        countryCode: CountryCallingCode,
        phone: String
    ): PhoneEnterEvent {
        val maxAttempts = 5
        // The cleaned phone and the country code travel as separate fields of the request.
        val request = EnrollmentSetPhoneRequest(phone, countryCode.countryCode)
        // Retry while the server reports that the request is still being processed
        val response = (1..maxAttempts).firstNotNullOfOrNull { attempt ->
            val result = enrollmentApi.enrollmentSetPhone(processId, request)
            // A failed Result gives null here, so only an error response with
            // ErrorProcessingRequest triggers a retry.
            val error = (result.getOrNull() as? EnrollmentSetPhoneErrorResponse)?.error

            if (error is ErrorProcessingRequest && attempt < maxAttempts) {
                delay((error.retryAfter ?: 0).toLong())
                null
            } else result
        }
        // A success response maps to PhoneSetSuccessEvent with its process; an error response,
        // including a still-processing one left after the fifth attempt, maps to ShowFailureEvent.
        return response?.fold(
            onSuccess = {
                when (it) {
                    is EnrollmentSetPhoneErrorResponse -> ShowFailureEvent(it.error.toFailure())
                    is EnrollmentSetPhoneSuccessResponse -> PhoneSetSuccessEvent(it.process)
                }
            },
            onFailure = {
                ShowFailureEvent(it as Failure)
            }
        ) ?: ShowFailureEvent(TechnicalFailure())
    }

    /**
     * Uses the same five-attempt loop as retryRegistration, but sends the cleaned phone and
     * country code, and maps a non-failure process to RegistrationPhoneSetSuccessEvent.
     */
    private suspend fun registerPhoneWithRetry(
        processId: String,
        countryCode: CountryCallingCode,
        phone: String
    ): PhoneEnterEvent {
        val maxAttempts = 5
        // Retry while the server reports that the request is still being processed
        val process = (1..maxAttempts).firstNotNullOfOrNull { attempt ->
            val result = registrationApi.enterPhone(
                processId = processId,
                phone = phone,
                country = countryCode.countryCode
            )
            val error = result.exceptionOrNull()
            if (error is ProcessingRequestFailure && attempt < maxAttempts) {
                // retryAfter is passed to delay as is, with no null fallback as in the enrollment
                // path.
                delay(error.retryAfter)
                null
            } else result
        }
        return process?.fold(
            onSuccess = {
                when (it) {
                    is RegistrationFailure -> return ShowFailureEvent(it.error.toFailure())
                    else -> return RegistrationPhoneSetSuccessEvent(it)
                }
            },
            onFailure = {
                return ShowFailureEvent(it as Failure)
            },
        ) ?: ShowFailureEvent(TechnicalFailure())
    }
}
