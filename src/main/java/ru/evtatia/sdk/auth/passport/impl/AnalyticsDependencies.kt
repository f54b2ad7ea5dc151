package ru.evtatia.sdk.auth.passport.impl

import android.content.Context
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.lang.reflect.Type
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Converter
import ru.evtatia.sdk.core_api.EnumJecksonRetrofitConverterFactory
import ru.evtatia.sdk.core_api.Serializer
import ru.evtatia.sdk.core_api.calladapter.ApiResponseAdapterFactory
import ru.evtatia.sdk.two_fa.Config
import ru.evtatia.sdk.two_fa.api.Class2faApi
import ru.evtatia.sdk.two_fa.repository.AuthRepository

/**
 * The account SDK's dependencies for one screen flow; [kind] tells the flow. Kind 6 is the
 * two-factor activity: its API client talks to the [Config.apiHost] with the user's access token.
 */
class AnalyticsDependencies(private val context: Context, private val config: Any?, private val kind: Int) {

    private val twoFaApi: Class2faApi by lazy {
        val config = config as Config
        val client = OkHttpClient.Builder()
            .readTimeout(30, TimeUnit.SECONDS)
            .connectTimeout(30, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val token = config.accessToken
                val request = if (token == null) chain.request()
                else chain.request().newBuilder().header("Authorization", "Bearer $token").build()
                chain.proceed(request)
            }
            .build()
        Retrofit.Builder()
            .baseUrl(if (config.apiHost.endsWith("/")) config.apiHost else config.apiHost + "/")
            .client(client)
            .addCallAdapterFactory(ApiResponseAdapterFactory)
            .addConverterFactory(EnumJecksonRetrofitConverterFactory())
            .addConverterFactory(JsonBodyConverterFactory)
            .build()
            .create(Class2faApi::class.java)
    }

    fun authRepository() = AuthRepository(twoFaApi)

    /** The host app's sign-in analytics logger: the SDK's front door has no way to set one yet, so the events go nowhere. */
    val analyticsLogger = ru.evtatia.sdk.auth.analytics.AnalyticsLogger {}

    /** The router class of the flow that the screens run under: the sign-in's. */
    val authRouterClass: kotlin.reflect.KClass<*> = ru.evtatia.sdk.auth.router.auth.AuthRouter::class
}

/** Writes request bodies as JSON with the account SDK's mapper (responses are read by the call adapter). */
private object JsonBodyConverterFactory : Converter.Factory() {
    override fun requestBodyConverter(
        type: Type, parameterAnnotations: Array<out Annotation>, methodAnnotations: Array<out Annotation>, retrofit: Retrofit
    ): Converter<*, RequestBody> = Converter<Any, RequestBody> {
        Serializer.jacksonObjectMapper.writeValueAsString(it).toRequestBody("application/json".toMediaType())
    }
}
