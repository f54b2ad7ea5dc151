package ru.evtatia.sdk.auth.api.login

import ru.evtatia.sdk.auth.api.ApiClient
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import ru.evtatia.sdk.auth.api.login.method.LoginChooseAccountErrorResponse
import ru.evtatia.sdk.auth.api.login.method.LoginChooseAccountRequest
import ru.evtatia.sdk.auth.api.login.method.LoginChooseAccountResponse
import ru.evtatia.sdk.auth.api.login.method.LoginChooseAccountSuccessResponse
import ru.evtatia.sdk.auth.api.login.method.LoginConfirmPhoneErrorResponse
import ru.evtatia.sdk.auth.api.login.method.LoginEnrollmentRequest
import ru.evtatia.sdk.auth.api.login.method.LoginResponse
import ru.evtatia.sdk.auth.api.login.method.LoginConfirmPhoneRequest
import ru.evtatia.sdk.auth.api.login.method.LoginConfirmPhoneResendErrorResponse
import ru.evtatia.sdk.auth.api.login.method.LoginConfirmPhoneResendResponse
import ru.evtatia.sdk.auth.api.login.method.LoginConfirmPhoneResendSuccessResponse
import ru.evtatia.sdk.auth.api.login.method.LoginConfirmPhoneResponse
import ru.evtatia.sdk.auth.api.login.method.LoginConfirmPhoneSuccessResponse
import ru.evtatia.sdk.auth.api.login.method.LoginEnterPasswordErrorResponse
import ru.evtatia.sdk.auth.api.login.method.LoginEnterPasswordRequest
import ru.evtatia.sdk.auth.api.login.method.LoginEnterPasswordResponse
import ru.evtatia.sdk.auth.api.login.method.LoginEnterPasswordSuccessResponse
import ru.evtatia.sdk.auth.api.login.method.LoginSuccessResponse
import ru.evtatia.sdk.auth.api.login.model.LoginProcess
import ru.evtatia.sdk.auth.api.model.processErrorOf
import ru.evtatia.sdk.auth.api.model.toFailure

/** The sign-in server's login calls; each gives the login process after the call. */
class LoginApi(host: String) : ApiClient(host) {

    /** Starts a login for the host app's [clientId]. */
    suspend fun init(clientId: String): Result<LoginSuccessResponse> =
        call("login", mapOf("clientId" to clientId), null, LoginSuccessResponse::class.java).toResult()

    /** Sends the login (phone or e-mail) that the user entered: the next step, or the server's refusal (`{"error": ...}`) as a [ru.evtatia.sdk.auth.api.model.FeatureFailure]. */
    suspend fun enterLogin(processId: String, login: String): Result<LoginSuccessResponse> =
        call("login/$processId/login", mapOf("value" to login), processId, JsonNode::class.java).toResult().mapCatching { body ->
            body.get("error")?.let { throw processErrorOf(it).toFailure() } ?: LoginSuccessResponse(
                jacksonObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                    .treeToValue(body.get("process"), LoginProcess::class.java)
            )
        }

    /** Sends the password of the login's password step: the next step, or the server's refusal (`{"error": ...}`). */
    suspend fun loginEnterPassword(processId: String, data: LoginEnterPasswordRequest): Result<LoginEnterPasswordResponse> =
        call("login/$processId/password", data, processId, JsonNode::class.java).toResult().map { body ->
            body.get("error")?.let { LoginEnterPasswordErrorResponse(processErrorOf(it)) } ?: LoginEnterPasswordSuccessResponse(
                jacksonObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                    .treeToValue(body.get("process"), LoginProcess::class.java)
            )
        }

    /** Sends the SMS code of the login's phone step: the next step, or the server's refusal (`{"error": ...}`). */
    suspend fun confirmPhone(processId: String, data: LoginConfirmPhoneRequest): Result<LoginConfirmPhoneResponse> =
        call("login/$processId/phone", data, processId, JsonNode::class.java).toResult().map { body ->
            body.get("error")?.let { LoginConfirmPhoneErrorResponse(processErrorOf(it)) } ?: LoginConfirmPhoneSuccessResponse(processOf(body))
        }

    /** Asks for a new SMS code: the phone step with the new code's timer, or the server's refusal. */
    suspend fun resendConfirmPhone(processId: String): Result<LoginConfirmPhoneResendResponse> =
        call("login/$processId/phone/resend", null, processId, JsonNode::class.java).toResult().map { body ->
            body.get("error")?.let { LoginConfirmPhoneResendErrorResponse(processErrorOf(it)) } ?: LoginConfirmPhoneResendSuccessResponse(processOf(body))
        }

    /** Sends the account that the user picked at the select-account step: the next step, or the server's refusal. */
    suspend fun chooseAccount(processId: String, request: LoginChooseAccountRequest): Result<LoginChooseAccountResponse> =
        call("login/$processId/account", request, processId, JsonNode::class.java).toResult().map { body ->
            body.get("error")?.let { LoginChooseAccountErrorResponse(processErrorOf(it)) } ?: LoginChooseAccountSuccessResponse(processOf(body))
        }

    /** Starts a login to the account that an enrollment or registration [LoginEnrollmentRequest.processId] found; a refusal fails the result. */
    suspend fun enroll(request: LoginEnrollmentRequest): Result<LoginResponse> =
        call("login/enrollment", request, request.processId, JsonNode::class.java).toResult().mapCatching { body ->
            body.get("error")?.let { throw processErrorOf(it).toFailure() } ?: LoginSuccessResponse(processOf(body))
        }

    /**
     * Sends what the outside sign-in service gave back for the login's OAuth step (its code and the
     * return address, or VK ID's silent token and uuid): the next step, or the server's refusal.
     */
    suspend fun enterOauthCode(processId: String, data: Map<String, String?>): Result<LoginProcess> =
        call("login/$processId/oauth", data, processId, JsonNode::class.java).toResult().mapCatching { body ->
            body.get("error")?.let { throw processErrorOf(it).toFailure() } ?: processOf(body)
        }

    /** Goes on with the login [processId] another way than the outside account that no account is joined to: the next step, or the server's refusal. */
    suspend fun continueLogin(processId: String): Result<LoginProcess> =
        call("login/$processId/continue", null, processId, JsonNode::class.java).toResult().mapCatching { body ->
            body.get("error")?.let { throw processErrorOf(it).toFailure() } ?: processOf(body)
        }

    private fun processOf(body: JsonNode): LoginProcess = jacksonObjectMapper()
        .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false).treeToValue(body.get("process"), LoginProcess::class.java)
}
