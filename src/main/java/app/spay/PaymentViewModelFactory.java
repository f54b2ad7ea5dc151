/*
 * On each get call, creates a payment helper chosen by kind and feeds it a PaymentApi2 from the
 * switching provider, an OutcomeSink and a SessionStore. Kind 0 yields BonusesController, kind 1
 * yields PaymentRepository2, and any other value yields CardUpdateAction.
 */
package app.spay;

import di.Factory;
import di.Provider;
import inject.InstanceProvider;

public final class PaymentViewModelFactory implements Factory {
    public final int kind;
    public final SwitchingProvider component;
    public final Provider outcomeProvider;
    public final InstanceProvider sessionProvider;

    public PaymentViewModelFactory(int kind, SwitchingProvider switchingProvider, Provider provider, Provider provider2) {
        this.kind = kind;
        component = switchingProvider;
        outcomeProvider = provider;
        sessionProvider = provider2;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        InstanceProvider provider = sessionProvider;
        Provider provider2 = outcomeProvider;
        SwitchingProvider switchingProvider = component;
        switch (kind) {
            case 0:
                return new BonusesController((PaymentApi2) switchingProvider.get(), (OutcomeSink) provider2.get(), (SessionStore) provider.get());
            case 1:
                // Only this kind takes an extra argument: a fresh SpayDigestHelper built on every
                // call rather than taken from a provider.
                return new PaymentRepository2((PaymentApi2) switchingProvider.get(), (OutcomeSink) provider2.get(), new SpayDigestHelper(), (SessionStore) provider.get());
            default:
                return new CardUpdateAction((PaymentApi2) switchingProvider.get(), (OutcomeSink) provider2.get(), (SessionStore) provider.get());
        }
    }
}
