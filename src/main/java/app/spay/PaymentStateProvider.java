/*
 * Builds a BnplViewModel2 on demand from 31 injected providers. The constructor only stores them.
 * Each get() call asks every provider for an instance, casts each to the parameter type at its
 * position, and passes them all in a fixed order, so every call creates a new view model.
 */
package app.spay;

import fingerprint.collect.FingerprintCollector;

import inject.InstanceFactory;
import inject.InstanceProvider;

import provide.ValueSource;

public final class PaymentStateProvider implements InstanceFactory {
    /**
     * Field names do not say what each provider supplies; the casts in get() do. For example,
     * walletProvider supplies the SpayStateSource and cardsProvider the PageRepository.
     */
    public final InstanceProvider walletProvider;
    /**
     * Declared as ValueSource though the constructor takes an InstanceProvider, like
     * orderProvider, errorProvider, flowProvider and configHolderProvider.
     */
    public final ValueSource cardsProvider;
    public final ModuleProvider2 paymentProvider;
    /**
     * Supplies the PaymentRepository2. It shares its type with settingsProvider, which supplies
     * the CardUpdateAction, so only position tells the two apart.
     */
    public final PaymentViewModelFactory bankProvider;
    public final PaymentViewModelFactory settingsProvider;
    /**
     * Supplies the RetrySession.
     */
    public final SourceProvider authProvider;
    public final ComponentProvider configProvider;
    public final ServiceProvider2 analyticsProvider;
    /**
     * Supplies the ModelState.
     */
    public final SingleFactory sessionProvider;
    public final VariantHolder bonusProvider;
    public final ValueSource orderProvider;
    public final InstanceProvider feeProvider;
    public final InstanceProvider resultProvider;
    public final ComponentProvider commissionProvider;
    /**
     * Supplies the BiometricStateManager.
     */
    public final ValueSource errorProvider;
    /**
     * Supplies the OrderScreenViewModel. ScreenViewModelProvider builds that type only with
     * variant 0; with any other variant, get() here fails its cast.
     */
    public final ScreenViewModelProvider routerProvider;
    public final InstanceProvider cardListProvider;
    /**
     * Supplies the FingerprintCollector, like the other OutcomeHolder field configStateProvider,
     * which supplies the ConfigState.
     */
    public final OutcomeHolder stateProvider;
    public final SourceProvider screenProvider;
    public final InstanceProvider logProvider;
    public final InstanceProvider taskProvider;
    public final ValueSource flowProvider;
    public final InstanceProvider rulesProvider;
    public final SourceProvider ticketProvider;
    /**
     * Supplies the PaymentAction.
     */
    public final SourceProvider tokenProvider;
    public final RepositoryFactory dataProvider;
    public final RepositoryFactory mapperProvider;
    public final RepositoryFactory flagsProvider;
    public final RepositoryFactory resultHandlerProvider;
    public final ValueSource configHolderProvider;
    public final OutcomeHolder configStateProvider;

    /**
     * The argument order must match how get() reads the fields. Providers of the same type are
     * told apart only by position.
     */
    public PaymentStateProvider(InstanceProvider walletProvider, InstanceProvider cardsProvider, ModuleProvider2 paymentProvider,
            PaymentViewModelFactory bankProvider, PaymentViewModelFactory settingsProvider, SourceProvider authProvider,
            ComponentProvider configProvider, ServiceProvider2 analyticsProvider, SingleFactory sessionProvider,
            VariantHolder bonusProvider, InstanceProvider orderProvider, InstanceProvider feeProvider,
            InstanceProvider resultProvider, ComponentProvider commissionProvider, InstanceProvider errorProvider,
            ScreenViewModelProvider routerProvider, InstanceProvider cardListProvider, OutcomeHolder stateProvider,
            SourceProvider screenProvider, InstanceProvider logProvider, InstanceProvider taskProvider,
            InstanceProvider flowProvider, InstanceProvider rulesProvider, SourceProvider ticketProvider,
            SourceProvider tokenProvider, RepositoryFactory dataProvider, RepositoryFactory mapperProvider,
            RepositoryFactory flagsProvider, RepositoryFactory resultHandlerProvider,
            InstanceProvider configHolderProvider, OutcomeHolder configStateProvider) {
        this.walletProvider = walletProvider;
        this.cardsProvider = cardsProvider;
        this.paymentProvider = paymentProvider;
        this.bankProvider = bankProvider;
        this.settingsProvider = settingsProvider;
        this.authProvider = authProvider;
        this.configProvider = configProvider;
        this.analyticsProvider = analyticsProvider;
        this.sessionProvider = sessionProvider;
        this.bonusProvider = bonusProvider;
        this.orderProvider = orderProvider;
        this.feeProvider = feeProvider;
        this.resultProvider = resultProvider;
        this.commissionProvider = commissionProvider;
        this.errorProvider = errorProvider;
        this.routerProvider = routerProvider;
        this.cardListProvider = cardListProvider;
        this.stateProvider = stateProvider;
        this.screenProvider = screenProvider;
        this.logProvider = logProvider;
        this.taskProvider = taskProvider;
        this.flowProvider = flowProvider;
        this.rulesProvider = rulesProvider;
        this.ticketProvider = ticketProvider;
        this.tokenProvider = tokenProvider;
        this.dataProvider = dataProvider;
        this.mapperProvider = mapperProvider;
        this.flagsProvider = flagsProvider;
        this.resultHandlerProvider = resultHandlerProvider;
        this.configHolderProvider = configHolderProvider;
        this.configStateProvider = configStateProvider;
    }

    /**
     * Java evaluates the arguments left to right, so walletProvider is asked first. A provider
     * returning the wrong runtime type throws ClassCastException before the view model is built.
     */
    @Override
    public final Object get() {
        return new BnplViewModel2((SpayStateSource) this.walletProvider.get(), (PageRepository) this.cardsProvider.get(),
            (PaymentStore) this.paymentProvider.get(), (PaymentRepository2) this.bankProvider.get(),
            (CardUpdateAction) this.settingsProvider.get(), (RetrySession) this.authProvider.get(),
            (PaymentDependencies) this.configProvider.get(), (StateHolderBase) this.analyticsProvider.get(),
            (ModelState) this.sessionProvider.get(), (OrderScreenPresenter) this.bonusProvider.get(),
            (SessionStore) this.orderProvider.get(), (AgreementState) this.feeProvider.get(),
            (OutcomeSink) this.resultProvider.get(), (CardSyncState) this.commissionProvider.get(),
            (BiometricStateManager) this.errorProvider.get(), (OrderScreenViewModel) this.routerProvider.get(),
            (BnplParams) this.cardListProvider.get(), (FingerprintCollector) this.stateProvider.get(),
            (EventLogger) this.screenProvider.get(), (SslTrustConfig) this.logProvider.get(),
            (PageTitleApi) this.taskProvider.get(), (PaymentState) this.flowProvider.get(),
            (AppTokenChecker) this.rulesProvider.get(), (ScreenBindings) this.ticketProvider.get(),
            (PaymentAction) this.tokenProvider.get(), (EventCollector2) this.dataProvider.get(),
            (PayBindingState) this.mapperProvider.get(), (FlagsSnapshot) this.flagsProvider.get(),
            (ResultHandler2) this.resultHandlerProvider.get(), (ConfigHolder) this.configHolderProvider.get(),
            (ConfigState) this.configStateProvider.get());
    }
}
