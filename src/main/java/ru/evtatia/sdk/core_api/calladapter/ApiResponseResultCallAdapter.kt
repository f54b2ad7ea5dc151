/*
 * Turns a Retrofit call into an ApiResponse synchronously: adapt runs the request on the calling
 * thread and parses the body with the shared Jackson mapper.
 */
package ru.evtatia.sdk.core_api.calladapter

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import ru.evtatia.sdk.core_api.ApiErrorBodyResponse
import ru.evtatia.sdk.core_api.ApiResponse
import ru.evtatia.sdk.core_api.ProcessApiResponseBody
import ru.evtatia.sdk.core_api.Serializer

/**
 * Runs the call and reads its body: 200 as [bodyClass], 202 as "still processing", any other
 * code as an [ApiErrorBodyResponse].
 */
internal class ApiResponseResultCallAdapter(
    private val rawType: Class<ResponseBody>,
    private val bodyClass: Class<*>,
    private val redirectContext: Class<*>,
    private val redirectBody: Class<*>,
) : CallAdapter<ResponseBody, ApiResponse<Any?>> {

    override fun responseType(): Type = rawType

    override fun adapt(call: Call<ResponseBody>): ApiResponse<Any?> {
        // execute blocks until the reply arrives, so adapt holds its caller's thread for the whole
        // request.
        val response = call.execute()
        val mapper = Serializer.jacksonObjectMapper
        return when {
            // 202 is tested first because isSuccessful is true for every 2xx code; with the two
            // arms swapped, a 202 would be parsed as bodyClass. For example, 202 gives
            // Process(retryAfter), 200 or 201 gives Result, and 400 gives Error.
            response.code() == 202 ->
                ApiResponse.Process(mapper.readValue(response.body()!!.string(), ProcessApiResponseBody::class.java).retryAfter)
            response.isSuccessful -> ApiResponse.Result(mapper.readValue(response.body()!!.string(), bodyClass))
            else -> ApiResponse.Error(mapper.readValue(response.errorBody()!!.string(), ApiErrorBodyResponse::class.java))
        }
    }
}
