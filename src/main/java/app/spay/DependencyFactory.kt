/*
 * Acts as a provider that builds one object per call to get, with the integer factoryType choosing
 * one of eight branches and the sources p1, p2 and p3 supplying its inputs. Three constructors fix
 * the type themselves (7, 0 and 5), while the other two take it as an argument. get reads its
 * sources again on every call and keeps nothing between calls. The branches cover call repository
 * and HTTP client setup, choice of data source, secure storage and transfer-data repository
 * creation.
 */
package app.spay

import android.content.Context
import android.content.SharedPreferences
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import ru.evtatia.sdk.auth.EvtaTiaAuth
import ru.evtatia.sdk.auth.transferData.TransferDataRepository
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentParameters
import ru.evtatia.sdk.kassa.payments.checkoutParameters.TestParameters
import base.Failures
import base.InstanceFactory
import checks.ProvisionChecks
import di.ObjectFactory
import di.ObjectProvider
import inject.ObjectSource

/**
 * Builds one of several SDK dependencies; [factoryType] selects which one.
 */
class DependencyFactory : ObjectFactory {

    /**
     * Values 0 to 6 have their own branches in get; any other value, including the 7 set by the
     * first constructor, falls to the last branch.
     */
    @JvmField val factoryType: Int
    @JvmField val p1: ObjectSource
    @JvmField val p2: ObjectSource
    @JvmField val p3: ObjectProvider

    /**
     * Type 7 reaches the last branch, which reads p1 as a Context, p2 as an InstanceFactory
     * holding PaymentParameters and p3 as the host provider.
     */
    constructor(
        p1: InstanceFactory,
        p2: InstanceFactory,
        p3: ObjectProvider
    ) {
        this.factoryType = 7
        this.p1 = p1
        this.p2 = p2
        this.p3 = p3
    }

    constructor(
        p3: ObjectProvider,
        p1: ObjectProvider,
        p2: ObjectProvider,
        type: Int
    ) {
        this.factoryType = type
        this.p3 = p3
        this.p1 = p1
        this.p2 = p2
    }

    constructor(
        p1: ObjectSource,
        p3: ObjectProvider,
        p2: ObjectSource,
        type: Int
    ) {
        this.factoryType = type
        this.p1 = p1
        this.p3 = p3
        this.p2 = p2
    }

    constructor(
        p1: InstanceFactory,
        module: CoreModule,
        p3: ObjectProvider,
        p2: EventLoggerSource
    ) {
        this.factoryType = 0
        this.p1 = p1
        this.p3 = p3
        this.p2 = p2
    }

    /**
     * Used for type 5, which reads preferences from p1, an encoder from p3 and a decoder from p2.
     */
    constructor(
        passwordModule: ru.evtatia.sdk.auth.password.create.di.a_2,
        p1: ru.evtatia.sdk.kassa.payments.di.module.a_2,
        p3: ObjectProvider,
        p2: ObjectProvider
    ) {
        this.factoryType = 5
        this.p1 = p1
        this.p3 = p3
        this.p2 = p2
    }

    override fun get(): Any? = when (factoryType) {
        0 -> {
            // Two separate mapper pairs are created, and their positions in the CallRepository
            // call interleave with the logger and resource provider, so argument order must match
            // that constructor.
            val request = p1.get() as CallStartRequest?
            val errorMapper = ErrorMapper()
            val errorEntityMapper = ErrorEntityMapper()
            val resourceProvider = p3.get() as ResourceProvider
            val secondErrorMapper = ErrorMapper()
            val secondErrorEntityMapper = ErrorEntityMapper()
            val eventLogger = p2.get() as EventLogger?
            CallRepository(
                request,
                errorMapper,
                eventLogger,
                errorEntityMapper,
                resourceProvider,
                secondErrorMapper,
                secondErrorEntityMapper
            )
        }

        1 -> {
            // The nullable casts let a missing interceptor or config pass through, but sslSettings
            // must be non-null or the cast throws.
            val interceptor = p1.get() as HttpLoggingInterceptor?
            val sslSettings = p3.get() as SslSettings
            val httpConfig = p2.get() as HttpConfig?
            HttpClientHolder(interceptor, sslSettings, httpConfig)
        }

        2 -> {
            val interceptor = p1.get() as Interceptor
            val loggingInterceptor = p3.get() as HttpLoggingInterceptor
            val sslSettings = p2.get() as SslSettings
            // In OkHttp, application interceptors run before network interceptors, so the logging
            // interceptor sees each request after the other interceptor has handled it.
            val builder = OkHttpClient().newBuilder().addNetworkInterceptor(loggingInterceptor)
                .addInterceptor(interceptor)
            val unit = TimeUnit.MILLISECONDS
            // Read, connect and write timeouts are each 20000 ms, that is 20 seconds.
            val timedBuilder = builder.readTimeout(20000L, unit).connectTimeout(20000L, unit)
                .writeTimeout(20000L, unit)
            // TLS uses the socket factory of the custom SSLContext paired with the custom trust
            // manager, and hostnames are checked by the verifier from the same settings.
            val secureBuilder = timedBuilder.sslSocketFactory(
                sslSettings.customSSLContext.socketFactory,
                sslSettings.customX509TrustManager
            )
            val clientBuilder = secureBuilder.hostnameVerifier(sslSettings.hostnameVerifier)
            ProvisionChecks.checkProvided(clientBuilder)
            // A builder is returned, not a built client; branch 3 reads it back from p1 as an
            // OkHttpClient.Builder.
            clientBuilder
        }

        3 -> {
            val sslSettings = p3.get() as SslSettings
            val builder = p1.get() as OkHttpClient.Builder
            val parser = p2.get() as ResponseParser
            NetworkClient(sslSettings, builder, parser)
        }

        4 -> {
            val context = p1.get() as Context
            val networkClient = p3.get() as NetworkClient
            val digestHelper = SpayDigestHelper()
            val parser = p2.get() as ResponseParser
            // The environment value picks a local source built from the context and a fresh digest
            // helper; every other value gives RemoteDataSource. The network client is read from p3
            // in either case.
            if (SdkConfig.environment == 5) {
                LocalDataSource(context, digestHelper, parser)
            } else {
                RemoteDataSource(networkClient, parser)
            }
        }

        5 -> {
            val preferences = p1.get() as SharedPreferences?
            val secureEncoder = p3.get() as ru.evtatia.sdk.kassa.payments.secure.e_2
            val secureDecoder = p2.get() as ru.evtatia.sdk.kassa.payments.secure.d_2
            ru.evtatia.sdk.kassa.payments.secure.g_2(preferences, secureEncoder, secureDecoder)
        }

        6 -> {
            val secureStorage = p3.get() as ru.evtatia.sdk.kassa.payments.secure.g_2
            val preferences = p1.get() as SharedPreferences?
            val testParameters = (p2 as InstanceFactory).instance as TestParameters
            val mockConfiguration = testParameters.mockConfiguration
            // A mock configuration with paymentAuthPassed yields a mock repository preloaded with
            // a fresh model object; otherwise the repository is built on secure storage and
            // preferences.
            if (mockConfiguration != null && mockConfiguration.paymentAuthPassed) {
                val mockRepository = ru.evtatia.sdk.kassa.payments.di.module.g_2()
                mockRepository.a = ru.evtatia.sdk.kassa.payments.model.r0_2()
                mockRepository
            } else {
                ru.evtatia.sdk.kassa.payments.payment.e_2(secureStorage, preferences)
            }
        }

        else -> {
            val context = p1.get() as Context
            val paymentParameters = (p2 as InstanceFactory).instance as PaymentParameters
            val hostProvider = p3.get() as ru.evtatia.sdk.kassa.payments.http.a_2
            val auth = EvtaTiaAuth
            val authCenterClientId = paymentParameters.authCenterClientId
            val repository: TransferDataRepository?
            if (authCenterClientId != null) {
                val host = hostProvider.a()
                // A null or empty host falls back to a fixed default, and the last argument is
                // true only when the provider returned a non-empty host.
                val apiHost = if (host.isNullOrEmpty()) "https://evtatia.ru" else host
                val customHost = hostProvider.a()
                repository = auth.provideTransferDataRepository(
                    context,
                    authCenterClientId,
                    apiHost,
                    !customHost.isNullOrEmpty()
                )
                ProvisionChecks.checkProvided(repository)
            } else {
                Failures.illegalArgument("Required value was null.")
                repository = null
            }
            repository
        }
    }
}
