package app.spay

import android.content.Context
import di.ScopedProvider
import inject.ValueProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import spay.sdk.SPaySdkApp

/**
 * The session component that the screens read (registry.b as SPayAppComponent). SPayAppComponent.java
 * wires spay's objects through the shrinker-merged switch factories (ServiceFactory, ServiceFactory2,
 * ModuleProvider, SwitchingProvider, DependencyFactory), whose other branches build classes of other SDKs
 * that the tree lacks, so that file stays out of the build (README); this builds the objects of spay's own
 * branches directly, each provider keeping its one instance (ScopedProvider).
 */
class SPayAppComponent(@JvmField val context: Context) : MarkerInterface {
    // The payment API's host: the environment's (SpayUtils.getBaseUrl()) unless set before the first request.
    @JvmField var baseUrl: String = SpayUtils.getBaseUrl()

    @JvmField val merchantOptionsProvider: ValueProvider<Any?> = scoped { SdkInitHolder() }
    @JvmField val securePreferencesProvider: ValueProvider<Any?> = scoped { BindingHolder(context) }
    @JvmField val defaultPreferencesProvider: ValueProvider<Any?> = scoped { ContextProvider2(context) }
    @JvmField val loggingProvider: ValueProvider<Any?> = scoped { ToggleState() }
    @JvmField val sessionProvider: ValueProvider<Any?> = scoped { SessionStore() }
    @JvmField val viewStateProvider: ValueProvider<Any?> = scoped { ViewStateStore() }
    @JvmField val retrofitProvider: ValueProvider<Any?> = scoped {
        Retrofit.Builder().baseUrl(baseUrl).client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create()).build()
    }
    @JvmField val paymentApiProvider: ValueProvider<Any?> = scoped { (retrofitProvider.get() as Retrofit).create(PaymentApi::class.java) }
    @JvmField val pageRepositoryProvider: ValueProvider<Any?> = scoped { PaymentScreenViewModel(CoroutineScope(Dispatchers.Default)) }
    @JvmField val paymentMarkerProvider: ValueProvider<Any?> = scoped { Navigator(viewStateProvider.get() as ViewStateStore) }
    @JvmField val coilLoaderProvider: ValueProvider<Any?> = scoped { coil.ImageLoader.Builder(context).build() }
    // The success screen's merchant settings: the merchant app sets nothing that hides its name.
    @JvmField val checkoutActionsProvider: ValueProvider<Any?> = scoped { CheckoutActions { false } }
    // The SDK's remote configuration: its endpoint is not in the tree, so there is none.

    // The names the screens read: the navigator and the session's page repository (two names each).
    @JvmField val configProvider = typed<PaymentMarker2>(paymentMarkerProvider)
    @JvmField val cryptoProvider = typed<PageRepository>(pageRepositoryProvider)
    @JvmField val configFetcher = typed<PaymentMarker2>(paymentMarkerProvider)
    @JvmField val cryptoEngine = typed<PageRepository>(pageRepositoryProvider)
    @JvmField val self: SPayAppComponent = this
    // The SDK's remote configuration from the gateway (the screens' texts), fetched when a payment starts.
    @JvmField val remoteConfigProvider: ValueProvider<Any?> = scoped { RemoteConfigRepository((retrofitProvider.get() as Retrofit).create(ConfigApi::class.java)) }

    private fun scoped(build: () -> Any?): ValueProvider<Any?> = ScopedProvider.of(object : di.ScopedProviderBinding {
        override fun get(): Any? = build()
    })

    @Suppress("UNCHECKED_CAST")
    private fun <T> typed(provider: ValueProvider<Any?>): ValueProvider<T> = provider as ValueProvider<T>

    /** Starts the payment of the merchant's order: session, cards, then the card selection. */
    fun createPaymentViewModel(): PaymentViewModel = PaymentViewModel(
        paymentApiProvider.get() as PaymentApi,
        paymentMarkerProvider.get() as Navigator,
        pageRepositoryProvider.get() as PaymentScreenViewModel,
    )

    /** The screens call this when their fields are set; nothing more is owed to them. */
    fun finishInjection() {
    }

    /** A new CoilComponent on every call, pairing the context with the loader from coilLoaderProvider. */
    fun createCoilComponent(): CoilComponent = CoilComponent(context, coilLoaderProvider.get() as coil.ImageLoader)

    /** Fills the app's fields from this component's providers. Call it before the app reads those fields. */
    fun injectApp(spaySdkApp: SPaySdkApp) {
        spaySdkApp.sPaySdkMerchantOptionsRepository = merchantOptionsProvider.get() as PaymentState
        spaySdkApp.securePreferences = securePreferencesProvider.get()
        spaySdkApp.defaultPreferences = defaultPreferencesProvider.get() as FeatureDefaults
        spaySdkApp.loggingContract = loggingProvider.get() as LoggingContract
        spaySdkApp.logger = Logger(loggingProvider.get() as LoggingContract)
    }

    /** A new EventLogger for the current session: its metric events go to the SDK's log with the session's state. */
    fun createSessionComponent(): EventLogger {
        val sessionStore = sessionProvider.get() as SessionStore
        return EventLogger { event -> Logger2.log("metric $event session ${sessionStore.session}", LogLevel.INFO, "EventLogger") }
    }
}
