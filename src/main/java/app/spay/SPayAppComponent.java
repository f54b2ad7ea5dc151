/*
 * Wires the SDK's object graph from the SdkModule instances and a Context, then hands out built
 * objects. injectApp fills an SPaySdkApp's fields, and the two create methods build coil and
 * session components. The constructor only links providers and factories and calls no get()
 * itself, so objects are built only when an inject or create method runs get(). Providers are
 * created in dependency order, since each receives fields assigned above it.
 */
package app.spay;

import android.content.Context;

import app.util.b_2;

import spay.sdk.SPaySdkApp;

public final class SPayAppComponent implements MarkerInterface {
    public final Context context;
    public final ComponentFactory eventLoggerFactory;
    public final ud.f_2 merchantOptionsProvider;
    public final bz.j3_2 contextHolder;
    public final ud.f_2 securePreferencesProvider;
    public final ud.f_2 defaultPreferencesProvider;
    public final ud.f_2 loggingProvider;
    public final ud.f_2 sessionProvider;
    public final ud.f_2 pageRepositoryProvider;
    public final ud.f_2 paymentMarkerProvider;
    public final ud.f_2 tokenProvider;
    public final ud.f_2 paymentProvider;
    public final ud.f_2 amountProvider;
    public final ud.f_2 checkoutProvider;
    public final ServiceFactory2 dispatcherFactory;
    public final DependencyFactory accountFactory;
    public final bz.j3_2 storageProvider;
    public final bz.j3_2 networkHolder;
    public final ud.f_2 coilLoaderProvider;
    public final ud.f_2 pairProvider;
    public final SPayAppComponent self = this;

    /**
     * Order matters here. A final field read before it is assigned is still null, so moving a line
     * above the providers it uses would pass null into that factory. For example,
     * eventLoggerFactory needs sessionProvider, pageRepositoryProvider and paymentMarkerProvider
     * first.
     */
    public SPayAppComponent(SdkModule processModule, SdkModule storageModule, SdkModule paymentModule, SdkModule networkModule, Context context) {
        this.context = context;
        this.merchantOptionsProvider = ud.b_2.a(b_2.b(new ServiceFactory2(9)));
        // Every ServiceFactory and SwitchingProvider below receives this one holder built from the
        // constructor's Context.
        this.contextHolder = bz.j3_2.a(context);
        ServiceFactory cryptoFactory = new ServiceFactory(this.contextHolder, 4);
        this.securePreferencesProvider = ud.b_2.a(b_2.b(cryptoFactory));
        ServiceFactory configFactory = new ServiceFactory(this.contextHolder, 1);
        this.defaultPreferencesProvider = ud.b_2.a(b_2.b(configFactory));
        this.loggingProvider = ud.b_2.a(b_2.b(new ServiceFactory2(4)));
        ServiceFactory contextFactory = new ServiceFactory(this.contextHolder, 2);
        this.sessionProvider = ud.b_2.a(b_2.b(new ServiceFactory2(5)));
        // processModule reaches the graph only through this factory, which both
        // pageRepositoryProvider and paymentMarkerProvider use.
        ud.f_2 processServiceFactory = ud.b_2.a(b_2.b(new ServiceFactory2(processModule, 7)));
        this.pageRepositoryProvider = ud.b_2.a(b_2.b(new ModuleProvider(processServiceFactory, 5)));
        this.paymentMarkerProvider = ud.b_2.a(b_2.b(new bz.o1_2(this.defaultPreferencesProvider, processServiceFactory, 3)));
        ServiceFactory2 paymentFactory = new ServiceFactory2(6);
        ServiceFactory containerFactory = new ServiceFactory(this.contextHolder, 0);
        this.eventLoggerFactory = new ComponentFactory(this.contextHolder, this.sessionProvider, this.pageRepositoryProvider, this.paymentMarkerProvider, paymentFactory, containerFactory);
        // This is ServiceProvider2 variant 0, which builds an AppInfoService from secure
        // preferences and a logger from eventLoggerFactory.
        this.tokenProvider = ud.b_2.a(b_2.b(new ServiceProvider2(this.securePreferencesProvider, this.eventLoggerFactory, 0)));
        ud.f_2 userTokenServiceFactory = ud.b_2.a(b_2.b(new ServiceFactory2(10)));
        this.paymentProvider = ud.b_2.a(b_2.b(new ComponentFactory(contextFactory, this.tokenProvider, this.pageRepositoryProvider, userTokenServiceFactory, this.paymentMarkerProvider)));
        ModuleProvider moduleProvider = new ModuleProvider(this.paymentProvider, 6);
        this.amountProvider = ud.b_2.a(b_2.b(new bz.o1_2(this.loggingProvider, this.merchantOptionsProvider, 2)));
        ud.f_2 transformerFactory = ud.b_2.a(b_2.b(new ServiceFactory2(11)));
        this.checkoutProvider = ud.b_2.a(b_2.b(new DependencyFactory((hf.a_2) moduleProvider, this.amountProvider, (hf.a_2) transformerFactory, 2)));
        // paymentModule feeds this factory together with checkoutProvider. The factory then serves
        // the coil loader, the storage provider and the payment-parameters chain.
        ud.f_2 cryptoServiceFactory = ud.b_2.a(b_2.b(new ModuleProvider(paymentModule, this.checkoutProvider, 2)));
        this.coilLoaderProvider = ud.b_2.a(b_2.b(new SwitchingProvider(this.contextHolder, cryptoServiceFactory, 3)));
        this.dispatcherFactory = new ServiceFactory2(3);
        ModuleProvider moduleProvider3 = new ModuleProvider(cryptoServiceFactory, 0);
        bz.j3_2 paymentParametersFactory = new bz.j3_2(moduleProvider3, 3);
        ServiceFactory2 accountServiceFactory = new ServiceFactory2(storageModule, 1);
        // storageModule enters the graph only through accountServiceFactory inside accountFactory.
        this.accountFactory = new DependencyFactory(paymentParametersFactory, accountServiceFactory, this.pageRepositoryProvider, this.eventLoggerFactory);
        SwitchingProvider switchingProvider = new SwitchingProvider(this.contextHolder, cryptoServiceFactory, 0);
        this.storageProvider = new bz.j3_2(switchingProvider, 1);
        this.pairProvider = ud.b_2.a(b_2.b(new SwitchingProvider(this.contextHolder, this.sessionProvider, 2)));
        this.networkHolder = new bz.j3_2(networkModule, 4);
    }

    /**
     * Each call returns a new CoilComponent that uses the image loader from coilLoaderProvider.
     */
    public final CoilComponent createCoilComponent() {
        coil.f_2 imageLoader = (coil.f_2) this.coilLoaderProvider.get();
        Context context = this.context;
        return new CoilComponent(context, imageLoader);
    }

    /**
     * loggingProvider.get() runs twice, once for loggingContract and once for the Logger. Whether
     * both are the same object depends on that provider.
     */
    public final void injectApp(SPaySdkApp spaySdkApp) {
        spaySdkApp.sPaySdkMerchantOptionsRepository = (PaymentState) this.merchantOptionsProvider.get();
        spaySdkApp.securePreferences = (ConfigHolder) this.securePreferencesProvider.get();
        spaySdkApp.defaultPreferences = (FeatureDefaults) this.defaultPreferencesProvider.get();
        spaySdkApp.loggingContract = (LoggingContract) this.loggingProvider.get();
        spaySdkApp.logger = new Logger((LoggingContract) this.loggingProvider.get());
    }

    /**
     * Each call builds a new EventLogger with a fresh EmptyMarker and PackageLabelProvider,
     * drawing the session store, page repository and payment marker from their providers.
     */
    public final EventLogger createSessionComponent() {
        SessionStore sessionStore = (SessionStore) this.sessionProvider.get();
        PageRepository pageRepository = (PageRepository) this.pageRepositoryProvider.get();
        PaymentMarker2 paymentMarker = (PaymentMarker2) this.paymentMarkerProvider.get();
        EmptyMarker emptyMarker = new EmptyMarker();
        Context context = this.context;
        PackageLabelProvider labelProvider = new PackageLabelProvider(context, 0);
        return new EventLogger(context, sessionStore, pageRepository, paymentMarker, emptyMarker, labelProvider);
    }
}
