/*
 * Turns each registration step into one ApiClient call: a path under registration/, an optional
 * body, the flow id and the class the answer is read into. Only initRegistration has no process id
 * in its path, since the later calls carry the id of the process it starts. It alone builds its
 * body through body(); the other calls send their request object as given, or no body. The toLocal
 * extensions in HostProcess then take the process out of these answers for the repository.
 */
package ru.evtatia.sdk.auth.api.registrationV2.api

import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationAuthorizationAcquireResponse
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationEmailConfirmResponse
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationEmailSetRequest
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationEmailSetResponse
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationInitResponse
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationPasswordSetRequest
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationPasswordSetResponse
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationPhoneEnterRequest
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationPhoneEnterResponse
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationPhoneSetRequest
import ru.evtatia.sdk.auth.api.registrationV2.api.model.ApiOrigin
import ru.evtatia.sdk.auth.api.registrationV2.api.model.RegistrationRequestBase
import ru.evtatia.sdk.auth.api.registrationV2.api.model.RegistrationRequestIdentifier
import ru.evtatia.sdk.auth.api.registrationV2.api.model.RegistrationRequestLoginOauth
import ru.evtatia.sdk.auth.api.ApiClient
import ru.evtatia.sdk.auth.api.AuthApi
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationIdentifierRequest
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationInitRequest
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationLoginOauthRequest
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationType

/**
 * The sign-in server's registration calls, as JSON over HTTP at [host] (the SDK's host setting).
 * Each call goes under the registration's [processId] path and carries the flow id, the last
 * argument, in the X-Flow-Id header.
 */
class RegistrationApi(host: String) : ApiClient(host) {

    /**
     * The domain start request is not sent as is: body() rewrites it into the wire types, so the
     * JSON carries ApiOrigin and RegistrationRequestBase.Type names instead of the domain enums.
     */
    internal suspend fun initRegistration(request: RegistrationInitRequest, flowId: String) =
        call("registration", body(request), flowId, RegistrationInitResponse::class.java)

    internal suspend fun setPassword(processId: String, request: RegistrationPasswordSetRequest, flowId: String) =
        call("registration/$processId/password", request, flowId, RegistrationPasswordSetResponse::class.java)

    internal suspend fun setEmail(processId: String, request: RegistrationEmailSetRequest, flowId: String) =
        call("registration/$processId/email", request, flowId, RegistrationEmailSetResponse::class.java)

    /**
     * Sends no body, so the process id in the path is all that says what gets confirmed.
     */
    internal suspend fun confirmEmail(processId: String, flowId: String) =
        call("registration/$processId/email/confirm", null, flowId, RegistrationEmailConfirmResponse::class.java)

    /**
     * The only call that names its HTTP method; the others leave it to call's default. It reads
     * the same response type as submitRegistration, so one toLocal takes the process out of both.
     */
    internal suspend fun fetchRegistration(processId: String, flowId: String) =
        call("registration/$processId", null, flowId, RegistrationAuthorizationAcquireResponse::class.java, "GET")

    internal suspend fun submitRegistration(processId: String, flowId: String) =
        call("registration/$processId/submit", null, flowId, RegistrationAuthorizationAcquireResponse::class.java)

    /**
     * Reads the answer into Unit, so this step, unlike the others, hands back no process to
     * follow.
     */
    internal suspend fun setPhone(processId: String, request: RegistrationPhoneSetRequest, flowId: String) =
        call("registration/$processId/phone", request, flowId, Unit::class.java)

    internal suspend fun enterPhone(processId: String, request: RegistrationPhoneEnterRequest, flowId: String) =
        call("registration/$processId/phone/enter", request, flowId, RegistrationPhoneEnterResponse::class.java)

    private fun body(request: RegistrationInitRequest): RegistrationRequestBase {
        // Both whens are exhaustive over enums and a sealed class. A new RegistrationType, AuthApi
        // value or request subclass therefore stops compilation until it is mapped here.
        val type = when (request.type) {
            RegistrationType.IDENTIFIER -> RegistrationRequestBase.Type.IDENTIFIER
            RegistrationType.LOGIN_OAUTH -> RegistrationRequestBase.Type.LOGIN_OAUTH
        }
        // The wire type comes from request.type, which is set apart from the subclass. An
        // identifier request goes out with whatever type it holds and with its AuthApi turned into
        // an ApiOrigin; an OAuth request carries its value.
        return when (request) {
            is RegistrationIdentifierRequest -> RegistrationRequestIdentifier(
                type,
                when (request.authApi) {
                    AuthApi.WALLET -> ApiOrigin.WALLET
                    AuthApi.CHECKOUT -> ApiOrigin.CHECKOUT
                    AuthApi.CORPORATE_BANKING -> ApiOrigin.CORPORATE_BANKING
                }
            )
            is RegistrationLoginOauthRequest -> RegistrationRequestLoginOauth(type, request.value)
        }
    }
}
