/*
 * Each get call asks the stored providers for their current objects and passes them into a new
 * view model or state, so whether parts are shared depends on those providers. The path is chosen
 * by providerD alone: non-null leads to getModuleObject, null leads to the screen switch on kind.
 * The first constructor leaves providerD null. The other two store whatever providerD they
 * receive, so they need a non-null one, or get falls to the screen path with all its providers
 * null.
 */
package app.spay;

import di.Factory;
import di.Provider;
import inject.InstanceProvider;

import java.util.Objects;

/**
 * Builds one of the payment view models chosen by kind. The first constructor serves the screens'
 * models (CardListViewModel, TimerViewModel, BiometricViewModel); the module constructors below
 * serve the SDK module's (OutcomeViewState, PaymentEventHandler, ErrorViewState), told apart by
 * providerD being set.
 */
public final class PaymentFactory implements Factory {
    /**
     * Under the first constructor this is 0, 1 or any other value for the third case; the
     * three-argument constructor fixes it at 1.
     */
    public final int kind;
    public final SdkModuleProvider providerD;
    public final hf.a_2 providerC;
    public final ud.f_2 providerB;
    public final SwitchingProvider component;
    public final InstanceProvider dataSourceProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final InstanceProvider fourthProvider;

    public PaymentFactory(SwitchingProvider switchingProvider, Provider provider, Provider provider2, Provider provider3, Provider provider4, int kind) {
        this.kind = kind;
        component = switchingProvider;
        dataSourceProvider = provider;
        secondProvider = provider2;
        thirdProvider = provider3;
        fourthProvider = provider4;
        providerD = null;
        providerC = null;
        providerB = null;
    }

    /**
     * Always builds the kind 1 module object, a PaymentEventHandler, so providerB must yield a
     * SpayStateSource here.
     */
    public PaymentFactory(ud.f_2 providerB, ud.f_2 providerC, SdkModuleProvider providerD) {
        this.kind = 1;
        this.providerB = providerB;
        this.providerC = providerC;
        this.providerD = providerD;
        component = null;
        dataSourceProvider = null;
        secondProvider = null;
        thirdProvider = null;
        fourthProvider = null;
    }

    public PaymentFactory(int kind, SdkModuleProvider providerD, ud.f_2 providerC, ud.f_2 providerB) {
        this.kind = kind;
        this.providerD = providerD;
        this.providerC = providerC;
        this.providerB = providerB;
        component = null;
        dataSourceProvider = null;
        secondProvider = null;
        thirdProvider = null;
        fourthProvider = null;
    }

    @Override
    public final Object get() {
        if (providerD != null) {
            return getModuleObject();
        }
        int kind = this.kind;
        InstanceProvider provider = fourthProvider;
        Provider provider2 = thirdProvider;
        Provider provider3 = secondProvider;
        InstanceProvider provider4 = dataSourceProvider;
        SwitchingProvider switchingProvider = component;
        // Kind 2 and above read secondProvider as the OutcomeSink and thirdProvider as the
        // SpayStateSource, the reverse of kinds 0 and 1, so wiring must follow the kind. Likewise
        // fourthProvider gives a SessionStore for kinds 0 and 1 but a BiometricStateManager
        // otherwise.
        switch (kind) {
            case 0:
                return new CardListViewModel((EventLogger) switchingProvider.get(), (DataSource) provider4.get(), (SpayStateSource) provider3.get(), (OutcomeSink) provider2.get(), (SessionStore) provider.get());
            case 1:
                return new TimerViewModel((EventLogger) switchingProvider.get(), (DataSource) provider4.get(), (SpayStateSource) provider3.get(), (OutcomeSink) provider2.get(), (SessionStore) provider.get());
            default:
                return new BiometricViewModel((EventLogger) switchingProvider.get(), (DataSource) provider4.get(), (OutcomeSink) provider3.get(), (SpayStateSource) provider2.get(), (BiometricStateManager) provider.get());
        }
    }

    private Object getModuleObject() {
        // providerB supplies an OutcomeSink for kinds 0 and 2 but a SpayStateSource for kind 1.
        // Only kinds 0 and 2 reject a null page repository or sink, with NullPointerException.
        switch (this.kind) {
            case 0:
                EventLogger eventLogger = (EventLogger) this.providerD.get();
                PageRepository pageRepository = (PageRepository) this.providerC.get();
                OutcomeSink outcomeSink = (OutcomeSink) this.providerB.get();
                return new OutcomeViewState(eventLogger, (PageRepository) Objects.requireNonNull(pageRepository), (OutcomeSink) Objects.requireNonNull(outcomeSink));
            case 1:
                SpayStateSource spayStateSource = (SpayStateSource) this.providerB.get();
                PageRepository pageRepository2 = (PageRepository) this.providerC.get();
                EventLogger eventLogger2 = (EventLogger) this.providerD.get();
                return new PaymentEventHandler(spayStateSource, pageRepository2, eventLogger2);
            default:
                EventLogger eventLogger3 = (EventLogger) this.providerD.get();
                PageRepository pageRepository3 = (PageRepository) this.providerC.get();
                OutcomeSink outcomeSink2 = (OutcomeSink) this.providerB.get();
                return new ErrorViewState(eventLogger3, (PageRepository) Objects.requireNonNull(pageRepository3), (OutcomeSink) Objects.requireNonNull(outcomeSink2));
        }
    }
}
