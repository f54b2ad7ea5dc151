/*
 * Builds one of six view models or payment-SDK objects per get() call, chosen by a variant fixed
 * at construction. Each constructor stores its arguments into the six provider fields in its own
 * order. The constructors set variant 1, 2, 4 or 5, while the seven-argument constructor takes the
 * variant from its caller and is the only route to variants 0 and 3. Each branch of get() reads
 * the providers it needs before building, casting several to concrete factory types, so a provider
 * of another type fails with ClassCastException.
 */
package app.spay;

import android.content.Context;

import ru.evtatia.sdk.auth.api.account.AccountRepository;
import ru.evtatia.sdk.kassa.payments.checkoutParameters.MockConfiguration;
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentParameters;
import ru.evtatia.sdk.kassa.payments.checkoutParameters.TestParameters;
import ru.evtatia.sdk.kassa.payments.model.x_2;
import ru.evtatia.sdk.kassa.payments.paymentOptionList.z1_2;
import ru.evtatia.sdk.yooprofiler.YooProfiler;

public final class ModuleProvider2 implements ud.c_2 {
    // Selects which object get() builds.
    public final int variant;
    public final ud.f_2 firstProvider;
    public final ud.f_2 secondProvider;
    public final ud.f_2 thirdProvider;
    public final hf.a_2 fourthProvider;
    public final hf.a_2 fifthProvider;
    public final ud.f_2 sixthProvider;

    /**
     * Variant 1: the parameters map to fields in declaration order. get() later casts
     * firstProvider to ComponentFactory and secondProvider to DependencyFactory, the types this
     * constructor requires.
     */
    public ModuleProvider2(ComponentFactory firstProvider, DependencyFactory secondProvider, ud.f_2 thirdProvider, ud.f_2 fourthProvider, ud.f_2 fifthProvider, ud.f_2 sixthProvider) {
        this.variant = 1;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
    }

    /**
     * Variant 2: the second parameter fills fourthProvider and the third fills fifthProvider. This
     * matches get()'s case 2, which needs fifthProvider to be a ResetSdkUseCaseProvider.
     */
    public ModuleProvider2(ComponentFactory firstProvider, ud.f_2 fourthProvider, ResetSdkUseCaseProvider fifthProvider, ud.f_2 thirdProvider, ud.f_2 sixthProvider, ud.f_2 secondProvider) {
        this.variant = 2;
        this.firstProvider = firstProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.thirdProvider = thirdProvider;
        this.sixthProvider = sixthProvider;
        this.secondProvider = secondProvider;
    }

    /**
     * The caller picks the variant, so the argument types must suit that branch. For 0,
     * firstProvider must be a ComponentFactory and secondProvider a UseCaseFactory; for 3,
     * firstProvider must be a ud.c_2 and fourthProvider a bz.j3_2.
     */
    public ModuleProvider2(ud.c_2 firstProvider, ud.f_2 fourthProvider, ud.f_2 thirdProvider, ud.f_2 sixthProvider, ud.f_2 fifthProvider, ud.f_2 secondProvider, int variant) {
        this.variant = variant;
        this.firstProvider = firstProvider;
        this.fourthProvider = fourthProvider;
        this.thirdProvider = thirdProvider;
        this.sixthProvider = sixthProvider;
        this.fifthProvider = fifthProvider;
        this.secondProvider = secondProvider;
    }

    /**
     * Variant 4: get()'s case 4 reads secondProvider, passed here as a bz.j3_2, through its field
     * b.
     */
    public ModuleProvider2(ud.f_2 thirdProvider, ud.f_2 sixthProvider, ud.f_2 firstProvider, ud.f_2 fourthProvider, ud.f_2 fifthProvider, bz.j3_2 secondProvider) {
        this.variant = 4;
        this.thirdProvider = thirdProvider;
        this.sixthProvider = sixthProvider;
        this.firstProvider = firstProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.secondProvider = secondProvider;
    }

    /**
     * Variant 5 has no case of its own and runs the default branch, which casts firstProvider and
     * fifthProvider to ud.c_2 and reads fourthProvider's field b.
     */
    public ModuleProvider2(ru.evtatia.sdk.auth.password.finish.di.a_2 module, bz.j3_2 firstProvider, bz.j3_2 fourthProvider, bz.j3_2 fifthProvider, ud.f_2 thirdProvider, ud.f_2 sixthProvider, ud.f_2 secondProvider) {
        this.variant = 5;
        this.firstProvider = firstProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.thirdProvider = thirdProvider;
        this.sixthProvider = sixthProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0:
                // Variant 0 builds a PageViewModel, whose title fetcher comes from secondProvider
                // cast to UseCaseFactory.
                EventLogger eventLogger = (EventLogger) ((ComponentFactory) this.firstProvider).get();
                PageRepository pageRepository = (PageRepository) this.fourthProvider.get();
                SpayStateSource spayStateSource = (SpayStateSource) this.thirdProvider.get();
                OutcomeSink outcomeSink = (OutcomeSink) this.sixthProvider.get();
                SessionStore sessionStore = (SessionStore) this.fifthProvider.get();
                PageTitleFetcher pageTitleFetcher = (PageTitleFetcher) ((UseCaseFactory) this.secondProvider).get();
                return new PageViewModel(eventLogger, pageRepository, spayStateSource, outcomeSink, sessionStore, pageTitleFetcher);
            case 1:
                PaymentApi2 paymentApi2 = (PaymentApi2) ((ComponentFactory) this.firstProvider).get();
                SpayMarker spayMarker = (SpayMarker) ((DependencyFactory) this.secondProvider).get();
                OutcomeSink outcomeSink2 = (OutcomeSink) this.thirdProvider.get();
                PageRepository pageRepository2 = (PageRepository) this.fourthProvider.get();
                SessionStore sessionStore2 = (SessionStore) this.fifthProvider.get();
                BnplParams bnplParams = (BnplParams) this.sixthProvider.get();
                return new PaymentViewModel(paymentApi2, spayMarker, outcomeSink2, pageRepository2, sessionStore2, bnplParams);
            case 2:
                EventLogger eventLogger2 = (EventLogger) ((ComponentFactory) this.firstProvider).get();
                PageRepository pageRepository3 = (PageRepository) this.fourthProvider.get();
                ResetSdkUseCase resetSdkUseCase = (ResetSdkUseCase) ((ResetSdkUseCaseProvider) this.fifthProvider).get();
                OutcomeSink outcomeSink3 = (OutcomeSink) this.thirdProvider.get();
                SpayStateSource spayStateSource2 = (SpayStateSource) this.sixthProvider.get();
                CardSource cardSource = (CardSource) this.secondProvider.get();
                return new CardsListViewModel(eventLogger2, pageRepository3, resetSdkUseCase, outcomeSink3, spayStateSource2, cardSource);
            case 3:
                // All six inputs are fetched before the mock check, so even the mock path asks
                // every provider for its object.
                TestParameters testParameters = (TestParameters) ((ud.c_2) this.firstProvider).get();
                // PaymentParameters is read from the bz.j3_2 field b instead of through get().
                PaymentParameters paymentParameters = (PaymentParameters) ((bz.j3_2) this.fourthProvider).b;
                YooProfiler yooProfiler = (YooProfiler) this.thirdProvider.get();
                ru.evtatia.sdk.kassa.payments.api.d_2 tokenizeApi = (ru.evtatia.sdk.kassa.payments.api.d_2) this.sixthProvider.get();
                ru.evtatia.sdk.kassa.payments.paymentAuth.j2_2 linkedCardsInteractor = (ru.evtatia.sdk.kassa.payments.paymentAuth.j2_2) this.fifthProvider.get();
                ru.evtatia.sdk.kassa.payments.tmx.a_2 tmxInteractor = (ru.evtatia.sdk.kassa.payments.tmx.a_2) this.secondProvider.get();
                MockConfiguration mockConfiguration = testParameters.getMockConfiguration();
                // With a MockConfiguration, the result is an h_2 driven only by
                // getCompleteWithError(). Without one, it is a d_2 built from the tmx interactor,
                // profiler, tokenize API, customer id and linked-cards interactor.
                return mockConfiguration != null ? new ru.evtatia.sdk.kassa.payments.payment.tokenize.h_2(mockConfiguration.getCompleteWithError()) : new ru.evtatia.sdk.kassa.payments.payment.tokenize.d_2(tmxInteractor, yooProfiler, tokenizeApi, paymentParameters.getCustomerId(), linkedCardsInteractor);
            case 4:
                // Variant 4 builds a q1_2 from five provider results and the PaymentParameters
                // held in secondProvider, with no mock branch.
                ru.evtatia.sdk.kassa.payments.payment.c_2 paymentProvider = (ru.evtatia.sdk.kassa.payments.payment.c_2) this.thirdProvider.get();
                ru.evtatia.sdk.kassa.payments.payment.a_2 paymentAgent = (ru.evtatia.sdk.kassa.payments.payment.a_2) this.sixthProvider.get();
                AccountRepository accountRepository = (AccountRepository) this.firstProvider.get();
                ru.evtatia.sdk.kassa.payments.secure.g_2 securePreferences = (ru.evtatia.sdk.kassa.payments.secure.g_2) this.fourthProvider.get();
                ru.evtatia.sdk.kassa.payments.paymentOptionList.s1_2 optionsRepository = (ru.evtatia.sdk.kassa.payments.paymentOptionList.s1_2) this.fifthProvider.get();
                PaymentParameters paymentParameters2 = (PaymentParameters) ((bz.j3_2) this.secondProvider).b;
                return new ru.evtatia.sdk.kassa.payments.contract.q1_2(paymentProvider, paymentAgent, accountRepository, securePreferences, optionsRepository, paymentParameters2);
            default:
                // Variant 5 and any variant not listed end here, and all six inputs are fetched
                // before the mock check.
                Context context = (Context) ((ud.c_2) this.firstProvider).get();
                PaymentParameters paymentParameters3 = (PaymentParameters) ((bz.j3_2) this.fourthProvider).b;
                TestParameters testParameters2 = (TestParameters) ((ud.c_2) this.fifthProvider).get();
                ru.evtatia.sdk.kassa.payments.metrics.s_2 metricsReporter = (ru.evtatia.sdk.kassa.payments.metrics.s_2) this.thirdProvider.get();
                ru.evtatia.sdk.kassa.payments.config.c_2 config = (ru.evtatia.sdk.kassa.payments.config.c_2) this.sixthProvider.get();
                ru.evtatia.sdk.kassa.payments.api.d_2 paymentTokenizeApi = (ru.evtatia.sdk.kassa.payments.api.d_2) this.secondProvider.get();
                // A MockConfiguration yields a c2_2 built from its linked-card count, its service
                // fee wrapped in x_2, and the customer id; getMockConfiguration() is called three
                // times on this path. Otherwise z1_2 is built around an l1_2 that receives the
                // tokenize API, config, gateway id, save-payment-method setting, customer id and
                // context, plus the metrics reporter.
                return testParameters2.getMockConfiguration() != null ? new ru.evtatia.sdk.kassa.payments.paymentOptionList.c2_2(testParameters2.getMockConfiguration().getLinkedCardsCount(), new x_2(testParameters2.getMockConfiguration().getServiceFee()), paymentParameters3.getCustomerId()) : new z1_2(context, new ru.evtatia.sdk.kassa.payments.paymentOptionList.l1_2(paymentTokenizeApi, config, paymentParameters3.getGatewayId(), paymentParameters3.getSavePaymentMethod(), paymentParameters3.getCustomerId(), context), metricsReporter);
        }
    }
}
