package ru.evtatia.sdk.auth.api.registrationV2.api

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.TechnicalFailure
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationAuthorizationAcquireResponse
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationEmailConfirmResponse
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationEmailSetRequest
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationEmailSetResponse
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationInitResponse
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationPasswordSetRequest
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationPasswordSetResponse
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationPhoneSetRequest
import ru.evtatia.sdk.auth.api.registrationV2.api.model.ApiOrigin
import ru.evtatia.sdk.auth.api.registrationV2.api.model.RegistrationRequestBase
import ru.evtatia.sdk.auth.api.registrationV2.api.model.RegistrationRequestIdentifier
import ru.evtatia.sdk.auth.api.registrationV2.api.model.RegistrationRequestLoginOauth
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
class RegistrationApi(
    private val host: String,
    private val client: OkHttpClient = OkHttpClient(),
    private val mapper: ObjectMapper = jacksonObjectMapper()
        .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        .configure(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE, true)
) {

    /** One call's outcome: the body, the server's refusal (an error body), or no readable answer. */
    sealed class ApiResponse<out T> {
        class Success<T>(val body: T) : ApiResponse<T>()
        class ApiError(val failure: Failure) : ApiResponse<Nothing>()
        class ResponseError(val error: Throwable) : ApiResponse<Nothing>()

        fun <R> fold(onSuccess: (T) -> R, onApiError: (Failure) -> R, onResponseError: (Throwable) -> R): R =
            when (this) {
                is Success -> onSuccess(body)
                is ApiError -> onApiError(failure)
                is ResponseError -> onResponseError(error)
            }
    }

    internal suspend fun initRegistration(request: RegistrationInitRequest, flowId: String) =
        call("registration", body(request), flowId, RegistrationInitResponse::class.java)

    internal suspend fun setPassword(processId: String, request: RegistrationPasswordSetRequest, flowId: String) =
        call("registration/$processId/password", request, flowId, RegistrationPasswordSetResponse::class.java)

    internal suspend fun setEmail(processId: String, request: RegistrationEmailSetRequest, flowId: String) =
        call("registration/$processId/email", request, flowId, RegistrationEmailSetResponse::class.java)

    internal suspend fun confirmEmail(processId: String, flowId: String) =
        call("registration/$processId/email/confirm", null, flowId, RegistrationEmailConfirmResponse::class.java)

    internal suspend fun fetchRegistration(processId: String, flowId: String) =
        call("registration/$processId", null, flowId, RegistrationAuthorizationAcquireResponse::class.java, "GET")

    internal suspend fun submitRegistration(processId: String, flowId: String) =
        call("registration/$processId/submit", null, flowId, RegistrationAuthorizationAcquireResponse::class.java)

    internal suspend fun setPhone(processId: String, request: RegistrationPhoneSetRequest, flowId: String) =
        call("registration/$processId/phone", request, flowId, Unit::class.java)

    private fun body(request: RegistrationInitRequest): RegistrationRequestBase {
        val type = when (request.type) {
            RegistrationType.IDENTIFIER -> RegistrationRequestBase.Type.IDENTIFIER
            RegistrationType.LOGIN_OAUTH -> RegistrationRequestBase.Type.LOGIN_OAUTH
        }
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

    private suspend fun <T> call(path: String, body: Any?, flowId: String, type: Class<T>, method: String = "POST"): ApiResponse<T> =
        withContext(Dispatchers.IO) {
            try {
                val json = "application/json".toMediaType()
                val request = Request.Builder()
                    .url(host.trimEnd('/') + "/api/v2/" + path)
                    .header("X-Flow-Id", flowId)
                    .method(method, if (method == "GET") null else mapper.writeValueAsString(body ?: emptyMap<String, Any>()).toRequestBody(json))
                    .build()
                client.newCall(request).execute().use { response ->
                    val text = response.body?.string().orEmpty()
                    when {
                        response.isSuccessful && type == Unit::class.java -> ApiResponse.Success(Unit as T)
                        response.isSuccessful -> ApiResponse.Success(mapper.readValue(text, type))
                        else -> ApiResponse.ApiError(TechnicalFailure())
                    }
                }
            } catch (e: Exception) {
                ApiResponse.ResponseError(e)
            }
        }
}
