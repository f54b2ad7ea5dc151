package app.spay;

import android.content.Context;

import spay.sdk.SPaySdkApp;

/**
 * Builds the whole dependency graph once, in the constructor. The public fields are the providers
 * that later calls read from.
 */
public final class SPayAppComponent implements MarkerInterface {
    public final Context context;
    public final inject.ValueProvider merchantOptionsProvider;
    public final inject.ValueProvider securePreferencesProvider;
    public final inject.ValueProvider defaultPreferencesProvider;
    public final inject.ValueProvider loggingProvider;
    public final inject.ValueProvider sessionProvider;
    public final inject.ValueProvider viewStateProvider;
    public final inject.ValueProvider pageRepositoryProvider;
    public final inject.ValueProvider paymentMarkerProvider;
    public final inject.ValueProvider retrofitProvider;
    public final inject.ValueProvider paymentApiProvider;
    public final inject.ValueProvider coilLoaderProvider;
    // The names the screens read: the navigator and the session's page repository (two names each).
    public final inject.ValueProvider<PaymentMarker2> configProvider;
    public final inject.ValueProvider<PageRepository> cryptoProvider;
    public final inject.ValueProvider<PaymentMarker2> configFetcher;
    public final inject.ValueProvider<PageRepository> cryptoEngine;
    public final SPayAppComponent self = this;
    // The payment API's host: the environment's (SpayUtils.getBaseUrl()) unless set before the first request.
    public String baseUrl = SpayUtils.getBaseUrl();

    /**
     * Each provider keeps its one instance (ScopedProvider). The shrinker-merged switch factories
     * (ServiceFactory, ServiceFactory2, ModuleProvider, SwitchingProvider, DependencyFactory) hold other SDKs'
     * branches beside spay's; the objects of spay's branches are built here directly.
     */
    public SPayAppComponent(Context context) {
        this.context = context;
        this.merchantOptionsProvider = scoped(SdkInitHolder::new);
        this.securePreferencesProvider = scoped(() -> new BindingHolder(context));
        this.defaultPreferencesProvider = scoped(() -> new ContextProvider2(context));
        this.loggingProvider = scoped(ToggleState::new);
        this.sessionProvider = scoped(SessionStore::new);
        this.viewStateProvider = scoped(ViewStateStore::new);
        this.retrofitProvider = scoped(() -> new retrofit2.Retrofit.Builder().baseUrl(baseUrl)
                .client(new okhttp3.OkHttpClient()).addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).build());
        this.paymentApiProvider = scoped(() -> ((retrofit2.Retrofit) retrofitProvider.get()).create(PaymentApi.class));
        this.pageRepositoryProvider = scoped(() -> new PaymentScreenViewModel(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getDefault())));
        this.paymentMarkerProvider = scoped(() -> new Navigator((ViewStateStore) viewStateProvider.get()));
        this.coilLoaderProvider = scoped(() -> new coil.ImageLoader.Builder(context).build());
        this.configProvider = this.paymentMarkerProvider;
        this.cryptoProvider = this.pageRepositoryProvider;
        this.configFetcher = this.paymentMarkerProvider;
        this.cryptoEngine = this.pageRepositoryProvider;
    }

    private static inject.ValueProvider scoped(di.ScopedProviderBinding binding) {
        return di.ScopedProvider.of(binding);
    }

    /** Starts the payment of the merchant's order: session, cards, then the card selection. */
    public final PaymentViewModel createPaymentViewModel() {
        return new PaymentViewModel((PaymentApi) paymentApiProvider.get(), (Navigator) paymentMarkerProvider.get(), (PaymentScreenViewModel) pageRepositoryProvider.get());
    }

    /** The screens call this when their fields are set; nothing more is owed to them. */
    public final void finishInjection() {
    }

    /**
     * Returns a new CoilComponent on every call, pairing the stored context with the loader from
     * coilLoaderProvider.
     */
    public final CoilComponent createCoilComponent() {
        coil.ImageLoader imageLoader = (coil.ImageLoader) this.coilLoaderProvider.get();
        Context context = this.context;
        return new CoilComponent(context, imageLoader);
    }

    /**
     * Fills the app's fields from this component's providers. Call it before the app reads those
     * fields.
     */
    public final void injectApp(SPaySdkApp spaySdkApp) {
        spaySdkApp.sPaySdkMerchantOptionsRepository = (PaymentState) this.merchantOptionsProvider.get();
        spaySdkApp.securePreferences = this.securePreferencesProvider.get();
        spaySdkApp.defaultPreferences = (FeatureDefaults) this.defaultPreferencesProvider.get();
        spaySdkApp.loggingContract = (LoggingContract) this.loggingProvider.get();
        // Calls loggingProvider.get() a second time to build the Logger.
        spaySdkApp.logger = new Logger((LoggingContract) this.loggingProvider.get());
    }

    /**
     * Each call returns a new EventLogger for the current session: its metric events go to the
     * SDK's log with the session's state.
     */
    public final EventLogger createSessionComponent() {
        SessionStore sessionStore = (SessionStore) this.sessionProvider.get();
        return event -> Logger2.INSTANCE.log("metric " + event + " session " + sessionStore.session, LogLevel.INFO, "EventLogger");
    }
}
