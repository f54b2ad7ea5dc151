/*
 * Every registration step is sent to RegistrationApi inside runCatchingSuspend, which yields the
 * Result each method returns. Each call passes the processId held by the repository as its last
 * argument, and every step after initRegistration also takes a per-call processId as its first
 * argument. Responses are folded three ways: the success body becomes a HostProcess, except in
 * setPhone where it is dropped, and the two failure branches go to the HostApiError and
 * HostResponseError constructors.
 */
package ru.evtatia.sdk.auth.api.registrationV2

import util.runCatchingSuspend
import ru.evtatia.sdk.auth.api.registrationV2.api.RegistrationApi
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationEmailSetRequest
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationPasswordSetRequest
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationPhoneEnterRequest
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationPhoneSetRequest
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationInitRequest
import ru.evtatia.sdk.auth.location.LocationHeaderManager

/**
 * The constructor's processId goes with every request; the methods' own processId parameters
 * shadow it, so the code can reach it only as this.processId.
 */
class RegistrationRepository(
    private val api: RegistrationApi,
    private val processId: String,
    private val locationHeaderManager: LocationHeaderManager
) {

    suspend fun initRegistration(
        authorizeRequest: RegistrationInitRequest
    ): Result<HostProcess> = runCatchingSuspend {
        // The only call without a per-call id: just the request body and the repository's
        // processId are sent.
        api.initRegistration(authorizeRequest, processId)
            .fold(
                { it.toLocal() },
                ::HostApiError,
                ::HostResponseError
            )
    }

    suspend fun setPassword(
        processId: String,
        password: String
    ): Result<HostProcess> = runCatchingSuspend {
        // The raw password is sent as the request's value field; this.processId must stay
        // qualified, or the parameter would be sent in both places.
        api.setPassword(processId, RegistrationPasswordSetRequest(password), this.processId)
            .fold(
                { it.toLocal() },
                ::HostApiError,
                ::HostResponseError
            )
    }

    suspend fun setEmail(
        processId: String,
        email: String
    ): Result<HostProcess> = runCatchingSuspend {
        api.setEmail(processId, RegistrationEmailSetRequest(email), this.processId)
            .fold(
                { it.toLocal() },
                ::HostApiError,
                ::HostResponseError
            )
    }

    suspend fun confirmEmail(
        processId: String
    ): Result<HostProcess> = runCatchingSuspend {
        // No request body here; the call carries only the two ids.
        api.confirmEmail(processId, this.processId)
            .fold(
                { it.toLocal() },
                ::HostApiError,
                ::HostResponseError
            )
    }

    suspend fun fetchRegistration(
        processId: String
    ): Result<HostProcess> = runCatchingSuspend {
        api.fetchRegistration(processId, this.processId)
            .fold(
                { it.toLocal() },
                ::HostApiError,
                ::HostResponseError
            )
    }

    suspend fun submitRegistration(
        processId: String
    ): Result<HostProcess> = runCatchingSuspend {
        api.submitRegistration(processId, this.processId)
            .fold(
                { it.toLocal() },
                ::HostApiError,
                ::HostResponseError
            )
    }

    suspend fun setPhone(
        processId: String,
        phoneId: String,
        confirmation: String
    ): Result<Unit> = runCatchingSuspend {
        // The empty success lambda drops the response, so callers get Result<Unit> and need
        // another call, such as fetchRegistration, to see the new process state.
        api.setPhone(processId, RegistrationPhoneSetRequest(phoneId, confirmation), this.processId)
            .fold({}, ::HostApiError, ::HostResponseError)
    }

    /** Sends the phone number that the user entered, with its [country]'s code: the process goes on to its next step. */
    suspend fun enterPhone(
        processId: String,
        phone: String,
        country: String
    ): Result<HostProcess> = runCatchingSuspend {
        // Unlike the other steps, the response's process is returned as it is, with no toLocal()
        // mapping.
        api.enterPhone(processId, RegistrationPhoneEnterRequest(phone, country), this.processId)
            .fold({ it.process }, ::HostApiError, ::HostResponseError)
    }
}
