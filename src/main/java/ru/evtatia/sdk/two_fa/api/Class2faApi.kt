/*
 * Retrofit interface for three two-factor endpoints: start a confirmation session, check an
 * entered code, and fetch the context of an auth process. Each call returns ApiResponse wrapping
 * the typed body, with paths resolved against the client's base URL.
 */
package ru.evtatia.sdk.two_fa.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import ru.evtatia.sdk.core_api.ApiResponse
import ru.evtatia.sdk.two_fa.api.method.CheckAuthSessionApiRequest
import ru.evtatia.sdk.two_fa.api.method.CheckAuthSessionApiResponse
import ru.evtatia.sdk.two_fa.api.method.GetAuthContextApiResponse
import ru.evtatia.sdk.two_fa.api.method.StartAuthSessionApiRequest
import ru.evtatia.sdk.two_fa.api.method.StartAuthSessionApiResponse

/** The account API's two-factor methods (paths as the method names give them). */
interface Class2faApi {
    /**
     * The request object is serialized as the JSON body.
     */
    @POST("auth/session/start")
    fun authSessionStartPost(@Body request: StartAuthSessionApiRequest): ApiResponse<StartAuthSessionApiResponse>

    /**
     * Sends the entered code for checking inside the request body.
     */
    @POST("auth/session/check")
    fun authSessionCheckPost(@Body request: CheckAuthSessionApiRequest): ApiResponse<CheckAuthSessionApiResponse>

    /**
     * The process id is substituted into the URL path, and Retrofit encodes it because encoded is
     * left false.
     */
    @GET("auth/context/{authProcessId}")
    fun authContextAuthProcessIdGet(@Path("authProcessId") authProcessId: String): ApiResponse<GetAuthContextApiResponse>
}
