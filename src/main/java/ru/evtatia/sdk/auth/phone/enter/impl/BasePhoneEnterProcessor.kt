/*
 * Base for phone-entry processors: subclasses supply dispatch and retryRegistration, while
 * recoverPasswordWithRetry sends the phone to the password recovery API and maps the reply to a
 * PhoneEnterEvent. The call is repeated after the server's suggested pause while the server says
 * the request is still processing. The last reply becomes either a success event carrying the
 * process or a ShowFailureEvent.
 */
package ru.evtatia.sdk.auth.phone.enter.impl

import kotlinx.coroutines.delay
import ru.evtatia.sdk.auth.api.model.CountryCallingCode
import ru.evtatia.sdk.auth.api.model.ErrorProcessingRequest
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.TechnicalFailure
import ru.evtatia.sdk.auth.api.model.toFailure
import ru.evtatia.sdk.auth.api.passwordRecovery.PasswordRecoveryApi
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryEnterPhoneErrorResponse
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryEnterPhoneRequest
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryEnterPhoneSuccessResponse
import ru.evtatia.sdk.auth.api.passwordRecovery.model.PasswordRecoveryProcessFailure
import ru.evtatia.sdk.auth.api.serverTime.ServerTimeApi
import ru.evtatia.sdk.auth.phone.enter.PhoneEnterEvent
import ru.evtatia.sdk.auth.phone.enter.PhoneSetSuccessEvent
import ru.evtatia.sdk.auth.phone.enter.SetPhoneEvent
import ru.evtatia.sdk.auth.phone.enter.ShowFailureEvent

internal abstract class BasePhoneEnterProcessor(
    val passwordRecoveryApi: PasswordRecoveryApi,
    val serverTime: ServerTimeApi,
) {

    /**
     * Subclasses re-read the process identified by processId and turn it into an event.
     */
    abstract suspend fun retryRegistration(processId: String): PhoneEnterEvent

    suspend fun recoverPasswordWithRetry(processId: String, phone: String): PhoneEnterEvent {
        val maxAttempts = 5
        val request = PasswordRecoveryEnterPhoneRequest(phone)
        // Retry while the server reports that the request is still being processed
        val response = (1..maxAttempts).firstNotNullOfOrNull { attempt ->
            val result = passwordRecoveryApi.passwordRecoveryEnterPhone(processId, request)
            // Here "still processing" comes as a successful Result holding an error response, so
            // it is read through getOrNull; a failed Result gives null and is returned unchanged.
            val error = (result.getOrNull() as? PasswordRecoveryEnterPhoneErrorResponse)?.error

            // Attempts 1 to 4 wait and yield null so firstNotNullOfOrNull moves on; attempt 5
            // returns its result even if it is still processing.
            if (error is ErrorProcessingRequest && attempt < maxAttempts) {
                // A missing retryAfter becomes 0, so the next attempt starts at once.
                delay((error.retryAfter ?: 0).toLong())
                null
            } else result
        }
        return response?.fold(
            onSuccess = {
                when (it) {
                    is PasswordRecoveryEnterPhoneErrorResponse -> ShowFailureEvent(it.error.toFailure())
                    is PasswordRecoveryEnterPhoneSuccessResponse -> {
                        // A success response can still carry a failed process, which is reported
                        // as a failure.
                        when (val process = it.process) {
                            is PasswordRecoveryProcessFailure -> ShowFailureEvent(process.error.toFailure())
                            else -> PhoneSetSuccessEvent(process)
                        }
                    }
                }
            },
            onFailure = {
                ShowFailureEvent(it as Failure)
            }
        ) ?: ShowFailureEvent(TechnicalFailure())
    }

    abstract suspend fun dispatch(
        command: SetPhoneEvent,
        countryCode: CountryCallingCode
    ): PhoneEnterEvent
}
