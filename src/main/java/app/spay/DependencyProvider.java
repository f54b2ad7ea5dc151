/*
 * Assembles a SpayComponent from eighteen injected providers. The constructor only stores them.
 * Each get call asks every provider for a value in field order. It casts each value to the type
 * the SpayComponent constructor expects at that position.
 */
package app.spay;

import fingerprint.collect.FingerprintSource;

public final class DependencyProvider implements di.Factory {
    /**
     * Field names do not match what the providers yield. For example, networkConfig is cast to
     * EventLogger, sessionStore to ResetSdkUseCase and logger to RedirectPolicy.
     */
    public final di.Provider walletSource;
    public final inject.Provider cardSource;
    public final di.Provider tokenSource;
    public final NetworkConfig networkConfig;
    public final SessionProvider sessionStore;
    public final inject.Provider merchantSource;
    public final Policy retryPolicy;
    public final Policy timeoutPolicy;
    public final ServiceProvider2 authenticatorSource;
    public final ProviderFactory routerSource;
    public final RepositoryFactory logger;
    public final SourceProvider bindingSource;
    public final SourceProvider viewSource;
    public final ServiceProvider2 flowSource;
    public final inject.Provider screenSource;
    public final inject.Provider uiSource;
    public final di.Provider paymentSource;
    public final inject.Provider stateSource;

    public DependencyProvider(di.Provider walletSource, di.Provider cardSource, di.Provider tokenSource, NetworkConfig networkConfig, SessionProvider sessionStore, di.Provider merchantSource, Policy retryPolicy, Policy timeoutPolicy, ServiceProvider2 authenticatorSource, ProviderFactory routerSource, RepositoryFactory logger, SourceProvider bindingSource, SourceProvider viewSource, ServiceProvider2 flowSource, di.Provider screenSource, di.Provider uiSource, di.Provider paymentSource, di.Provider stateSource) {
        this.walletSource = walletSource;
        this.cardSource = cardSource;
        this.tokenSource = tokenSource;
        this.networkConfig = networkConfig;
        this.sessionStore = sessionStore;
        this.merchantSource = merchantSource;
        this.retryPolicy = retryPolicy;
        this.timeoutPolicy = timeoutPolicy;
        this.authenticatorSource = authenticatorSource;
        this.routerSource = routerSource;
        this.logger = logger;
        this.bindingSource = bindingSource;
        this.viewSource = viewSource;
        this.flowSource = flowSource;
        this.screenSource = screenSource;
        this.uiSource = uiSource;
        this.paymentSource = paymentSource;
        this.stateSource = stateSource;
    }

    @Override
    public final Object get() {
        return new SpayComponent((SpayStateSource) this.walletSource.get(), (PageRepository) this.cardSource.get(), (OutcomeSink) this.tokenSource.get(), (EventLogger) this.networkConfig.get(), (ResetSdkUseCase) this.sessionStore.get(), (BiometricStateManager) this.merchantSource.get(), (ListOfCardsCollector) this.retryPolicy.get(), (BankAppRedirectHandler) this.timeoutPolicy.get(), (BiometricAuthenticator) this.authenticatorSource.get(), (AuthRedirectHandler) this.routerSource.get(), (RedirectPolicy) this.logger.get(), (FingerprintSource) this.bindingSource.get(), (PackageLabelProvider) this.viewSource.get(), (StateHolderBase) this.flowSource.get(), (SessionStore) this.screenSource.get(), (PaymentState) this.uiSource.get(), (BnplParams) this.paymentSource.get(), (PaymentMarker2) this.stateSource.get());
    }
}
