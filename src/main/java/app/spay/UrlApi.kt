/*
 * Retrofit GET to a full URL supplied on each call, returned as a Response.
 */
package app.spay

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface UrlApi {
    @GET
    suspend fun fetchUrl(@Url url: String): Response<HtmlPage>
}
