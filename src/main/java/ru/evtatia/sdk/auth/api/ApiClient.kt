package ru.evtatia.sdk.auth.api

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

/**
 * The sign-in server's calls as JSON over HTTP under [host] (the SDK's host setting), each under
 * /api/v2/; a flow id, where a call has one, goes in the X-Flow-Id header.
 */
abstract class ApiClient(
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

        /** The body, or the failure that stands for the refusal or the unreadable answer. */
        fun toResult(): Result<T> = fold({ Result.success(it) }, { Result.failure(it) },
            { Result.failure(TechnicalFailure().apply { initCause(it) }) })
    }

    @Suppress("UNCHECKED_CAST")
    protected suspend fun <T> call(path: String, body: Any?, flowId: String?, type: Class<T>, method: String = "POST"): ApiResponse<T> =
        withContext(Dispatchers.IO) {
            try {
                val builder = Request.Builder().url(host.trimEnd('/') + "/api/v2/" + path)
                if (flowId != null) builder.header("X-Flow-Id", flowId)
                val json = mapper.writeValueAsString(body ?: emptyMap<String, Any>())
                builder.method(method, if (method == "GET") null else json.toRequestBody("application/json".toMediaType()))
                client.newCall(builder.build()).execute().use { response ->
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
