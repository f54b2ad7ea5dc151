/*
 * Builds one of seven objects, such as view models, a use case or a presenter, from eight stored
 * providers. Each constructor fixes a kind from 0 to 6 and stores its parameters in the provider
 * fields matching their names, not their positions. Later, get() fetches the values for that kind,
 * casts them to the expected types and passes them to a constructor or factory call. A
 * ScreenFactory can be a provider for another, which is how one kind feeds another.
 */
package app.spay;

import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentParameters;
import ru.evtatia.sdk.kassa.payments.checkoutParameters.UiParameters;
import ru.evtatia.sdk.kassa.payments.payment.b_2;
import ru.evtatia.sdk.kassa.payments.paymentOptionList.j1_2;
import ru.evtatia.sdk.kassa.payments.tokenize.l_2;

// kind selects which object get() builds from the stored providers.
public final class ScreenFactory implements ud.c_2 {
    /**
     * Set only by the constructors, each of which writes a distinct value from 0 to 6, so get()
     * always takes exactly one branch.
     */
    public final int kind;
    /**
     * Typed as ud.c_2, the interface this class implements, so a ScreenFactory or
     * SdkModuleProvider can sit here. Kinds 5 and 6 instead store a bz.j3_2 that get() reads
     * directly.
     */
    public final ud.c_2 providerB;
    /**
     * Each field holds whatever object the chosen constructor received for it. Which type a field
     * must supply depends on kind, and get() checks this only by casting.
     */
    public final hf.a_2 providerC;
    public final ud.f_2 providerD;
    public final ud.f_2 providerE;
    public final hf.a_2 providerF;
    public final hf.a_2 providerG;
    public final hf.a_2 providerH;
    public final ud.f_2 providerI;

    /**
     * Kind 0 builds a ProfileViewModel. Parameters are stored by name, so providerI, sixth in the
     * list, is read before providerG and providerH.
     */
    public ScreenFactory(SdkModuleProvider providerB, ud.f_2 providerC, ud.f_2 providerD, ud.f_2 providerE, ud.f_2 providerF, ComponentProvider providerI, ud.f_2 providerG, ud.f_2 providerH) {
        this.kind = 0;
        this.providerB = providerB;
        this.providerC = providerC;
        this.providerD = providerD;
        this.providerE = providerE;
        this.providerF = providerF;
        this.providerI = providerI;
        this.providerG = providerG;
        this.providerH = providerH;
    }

    /**
     * Kind 1 builds a CallbackHolder, taking its four use-case values from providerF through
     * providerI.
     */
    public ScreenFactory(SdkModuleProvider providerB, ud.f_2 providerC, ud.f_2 providerD, ud.f_2 providerE, UseCaseProvider providerF, UseCaseProvider providerG, UseCaseProvider providerH, UseCaseProvider providerI) {
        this.kind = 1;
        this.providerB = providerB;
        this.providerC = providerC;
        this.providerD = providerD;
        this.providerE = providerE;
        this.providerF = providerF;
        this.providerG = providerG;
        this.providerH = providerH;
        this.providerI = providerI;
    }

    /**
     * Kind 2 builds a CardsViewModel. Its third parameter is a ScreenFactory stored as providerG,
     * whose get() result is cast to ResetSdkUseCase, so a kind 4 factory fits that slot.
     */
    public ScreenFactory(SdkModuleProvider providerB, ud.f_2 providerC, ScreenFactory providerG, ud.f_2 providerD, ud.f_2 providerE, ud.f_2 providerH, ud.f_2 providerI, ud.f_2 providerF) {
        this.kind = 2;
        this.providerB = providerB;
        this.providerC = providerC;
        this.providerG = providerG;
        this.providerD = providerD;
        this.providerE = providerE;
        this.providerH = providerH;
        this.providerI = providerI;
        this.providerF = providerF;
    }

    /**
     * Kind 3 builds an OrderScreenPresenter, with the service and adapter values coming from
     * providerB, providerG, providerH and providerI.
     */
    public ScreenFactory(ServiceProvider providerB, ServiceProvider providerG, ServiceProvider providerH, PaymentViewModelFactory providerI, ud.f_2 providerC, ud.f_2 providerD, ud.f_2 providerE, ud.f_2 providerF) {
        this.kind = 3;
        this.providerB = providerB;
        this.providerG = providerG;
        this.providerH = providerH;
        this.providerI = providerI;
        this.providerC = providerC;
        this.providerD = providerD;
        this.providerE = providerE;
        this.providerF = providerF;
    }

    /**
     * Kind 4 builds a ResetSdkUseCase. That is the type kind 2 expects from its providerG.
     */
    public ScreenFactory(ud.f_2 providerC, ud.f_2 providerD, ud.f_2 providerF, ud.f_2 providerG, ud.f_2 providerH, ud.f_2 providerE, SdkModuleProvider providerB, SdkModuleProvider providerI) {
        this.kind = 4;
        this.providerC = providerC;
        this.providerD = providerD;
        this.providerF = providerF;
        this.providerG = providerG;
        this.providerH = providerH;
        this.providerE = providerE;
        this.providerB = providerB;
        this.providerI = providerI;
    }

    /**
     * Kind 5 builds the "Tokenize" object. Its providerB and providerC hold bz.j3_2 values whose
     * field b is read directly.
     */
    public ScreenFactory(ud.f_2 providerD, ud.f_2 providerE, ud.f_2 providerH, bz.j3_2 providerB, bz.j3_2 providerC, ud.f_2 providerF, ud.f_2 providerG, ud.f_2 providerI) {
        this.kind = 5;
        this.providerD = providerD;
        this.providerE = providerE;
        this.providerH = providerH;
        this.providerB = providerB;
        this.providerC = providerC;
        this.providerF = providerF;
        this.providerG = providerG;
        this.providerI = providerI;
    }

    /**
     * Kind 6 builds the "MoneyAuth" object, and only providerB holds a bz.j3_2 here.
     */
    public ScreenFactory(ud.f_2 providerD, bz.j3_2 providerB, ud.f_2 providerE, ud.f_2 providerH, ud.f_2 providerC, ru.evtatia.sdk.kassa.payments.di.module.c_2 providerF, ud.f_2 providerG, ud.f_2 providerI) {
        this.kind = 6;
        this.providerD = providerD;
        this.providerB = providerB;
        this.providerE = providerE;
        this.providerH = providerH;
        this.providerC = providerC;
        this.providerF = providerF;
        this.providerG = providerG;
        this.providerI = providerI;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0:
                EventLogger eventLogger = (EventLogger) this.providerB.get();
                PageRepository pageRepository = (PageRepository) this.providerC.get();
                OutcomeSink outcomeSink = (OutcomeSink) this.providerD.get();
                SpayStateSource spayStateSource = (SpayStateSource) this.providerE.get();
                BiometricStateManager biometricStateManager = (BiometricStateManager) this.providerF.get();
                PaymentResultCollector paymentResultCollector = (PaymentResultCollector) this.providerI.get();
                UiHandler uiHandler = (UiHandler) this.providerG.get();
                BnplParams bnplParams = (BnplParams) this.providerH.get();
                return new ProfileViewModel(eventLogger, pageRepository, outcomeSink, spayStateSource, biometricStateManager, paymentResultCollector, uiHandler, bnplParams);
            case 1:
                EventLogger eventLogger2 = (EventLogger) this.providerB.get();
                PageRepository pageRepository2 = (PageRepository) this.providerC.get();
                OutcomeSink outcomeSink2 = (OutcomeSink) this.providerD.get();
                SpayStateSource spayStateSource2 = (SpayStateSource) this.providerE.get();
                EventCollector eventCollector = (EventCollector) this.providerF.get();
                PaymentResultHandler paymentResultHandler = (PaymentResultHandler) this.providerG.get();
                EventCollector2 eventCollector2 = (EventCollector2) this.providerH.get();
                NdState ndState = (NdState) this.providerI.get();
                // SpayDigestHelper is created here on every call rather than coming from a
                // provider.
                return new CallbackHolder(eventLogger2, pageRepository2, outcomeSink2, spayStateSource2, eventCollector, paymentResultHandler, eventCollector2, ndState, new SpayDigestHelper());
            case 2:
                EventLogger eventLogger3 = (EventLogger) this.providerB.get();
                PageRepository pageRepository3 = (PageRepository) this.providerC.get();
                // The value from providerG must be a ResetSdkUseCase, which matches a kind 4
                // factory passed into the kind 2 constructor.
                ResetSdkUseCase resetSdkUseCase = (ResetSdkUseCase) this.providerG.get();
                OutcomeSink outcomeSink3 = (OutcomeSink) this.providerD.get();
                SpayStateSource spayStateSource3 = (SpayStateSource) this.providerE.get();
                CardsService cardsService = (CardsService) this.providerH.get();
                BnplParams bnplParams2 = (BnplParams) this.providerI.get();
                SessionStore sessionStore = (SessionStore) this.providerF.get();
                return new CardsViewModel(eventLogger3, pageRepository3, resetSdkUseCase, outcomeSink3, spayStateSource3, cardsService, bnplParams2, sessionStore);
            case 3:
                // In kind 3, providerB, providerG, providerH and providerI supply the adapter,
                // session, navigation and bonuses values. The remaining four supply the page,
                // state, cards and payment values.
                SpayAdapter adapter = (SpayAdapter) this.providerB.get();
                SessionState sessionState = (SessionState) this.providerG.get();
                NavigationService navigationService = (NavigationService) this.providerH.get();
                BonusesController bonusesController = (BonusesController) this.providerI.get();
                PageRepository pageRepository5 = (PageRepository) this.providerC.get();
                SpayStateSource spayStateSource5 = (SpayStateSource) this.providerD.get();
                CardsService cardsService3 = (CardsService) this.providerE.get();
                PaymentState paymentState = (PaymentState) this.providerF.get();
                return new OrderScreenPresenter(adapter, sessionState, navigationService, bonusesController, pageRepository5, spayStateSource5, cardsService3, paymentState);
            case 4:
                // In kind 4, providerB and providerI hold SdkModuleProvider values and supply the
                // logger and PaymentApi2.
                PageRepository pageRepository4 = (PageRepository) this.providerC.get();
                SpayStateSource spayStateSource4 = (SpayStateSource) this.providerD.get();
                SessionStore sessionStore2 = (SessionStore) this.providerF.get();
                BiometricStateManager biometricStateManager2 = (BiometricStateManager) this.providerG.get();
                UiHandler uiHandler2 = (UiHandler) this.providerH.get();
                AppTokenChecker appTokenChecker = (AppTokenChecker) this.providerE.get();
                EventLogger eventLogger4 = (EventLogger) this.providerB.get();
                PaymentApi2 paymentApi2 = (PaymentApi2) this.providerI.get();
                return new ResetSdkUseCase(pageRepository4, spayStateSource4, sessionStore2, biometricStateManager2, uiHandler2, appTokenChecker, eventLogger4, paymentApi2);
            case 5:
                l_2 tokenizer = (l_2) this.providerD.get();
                ru.evtatia.sdk.kassa.payments.metrics.h_2 metricsReporter = (ru.evtatia.sdk.kassa.payments.metrics.h_2) this.providerE.get();
                ru.evtatia.sdk.kassa.payments.metrics.a0_2 metricsTracker = (ru.evtatia.sdk.kassa.payments.metrics.a0_2) this.providerH.get();
                // Casting providerB to bz.j3_2 only works because the kind 5 constructor accepted
                // that type for it. Field b is read as is, without calling get().
                PaymentParameters paymentParameters = (PaymentParameters) ((bz.j3_2) this.providerB).b;
                UiParameters uiParameters = (UiParameters) ((bz.j3_2) this.providerC).b;
                ru.evtatia.sdk.kassa.payments.secure.g_2 secureHelper = (ru.evtatia.sdk.kassa.payments.secure.g_2) this.providerF.get();
                ru.evtatia.sdk.kassa.payments.metrics.v_2 metricsSession = (ru.evtatia.sdk.kassa.payments.metrics.v_2) this.providerG.get();
                ru.evtatia.sdk.kassa.payments.metrics.p_2 metricsCollector = (ru.evtatia.sdk.kassa.payments.metrics.p_2) this.providerI.get();
                // The label "Tokenize" and the numbers passed to n_2 and u_2 are what tell this
                // result apart from the kind 6 one built with "MoneyAuth".
                return ru.evtatia.sdk.march.a_2.a("Tokenize", new ru.evtatia.sdk.auth.select.impl.n_2(21), new el.u_2(metricsReporter, metricsTracker, tokenizer, metricsSession, secureHelper, metricsCollector, paymentParameters, uiParameters, 3));
            default:
                // The default branch serves kind 6, the only remaining value the constructors can
                // set. Here the parameters come from providerB and the stored value of every other
                // provider.
                ru.evtatia.sdk.kassa.payments.metrics.h_2 metricsReporter2 = (ru.evtatia.sdk.kassa.payments.metrics.h_2) this.providerD.get();
                PaymentParameters paymentParameters2 = (PaymentParameters) ((bz.j3_2) this.providerB).b;
                ru.evtatia.sdk.kassa.payments.tmx.a_2 tmxHelper = (ru.evtatia.sdk.kassa.payments.tmx.a_2) this.providerE.get();
                b_2 paymentHandler = (b_2) this.providerH.get();
                ru.evtatia.sdk.kassa.payments.secure.g_2 secureHelper2 = (ru.evtatia.sdk.kassa.payments.secure.g_2) this.providerC.get();
                j1_2 paymentOptions = (j1_2) this.providerF.get();
                ru.evtatia.sdk.kassa.payments.userAuth.j_2 userAuth = (ru.evtatia.sdk.kassa.payments.userAuth.j_2) this.providerG.get();
                ru.evtatia.sdk.kassa.payments.payment.c_2 paymentSession = (ru.evtatia.sdk.kassa.payments.payment.c_2) this.providerI.get();
                // This object is built fresh on each call, just as in kind 5, but with a different
                // number.
                ru.evtatia.sdk.auth.select.impl.n_2 stateEffectMapper = new ru.evtatia.sdk.auth.select.impl.n_2(26);
                return ru.evtatia.sdk.march.a_2.a("MoneyAuth", stateEffectMapper, new el.u_2(metricsReporter2, tmxHelper, paymentHandler, secureHelper2, paymentOptions, userAuth, paymentParameters2, paymentSession, 4));
        }
    }
}
