/*
 * Declares two suspending Retrofit GET calls: one to a URL supplied per call, returning the raw
 * body as a String, and one fetching the SDK remote config.
 */
package app.spay

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

import spay.sdk.data.dto.response.SPaySdkConfigDto

interface ConfigApi {
    @GET
    suspend fun fetchIpService(@Url ipServiceUrl: String): Response<String>

    @GET("sdk-gateway/v1/remoteConfigAndroidv4")
    suspend fun fetchRemoteConfig(): Response<SPaySdkConfigDto>

}
