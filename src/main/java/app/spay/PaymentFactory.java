package app.spay;

import di.Factory;
import di.Provider;
import inject.InstanceProvider;

public final class PaymentFactory implements Factory {
    public final int kind;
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
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        InstanceProvider provider = fourthProvider;
        Provider provider2 = thirdProvider;
        Provider provider3 = secondProvider;
        InstanceProvider provider4 = dataSourceProvider;
        SwitchingProvider switchingProvider = component;
        // Kinds 0 and 1 read secondProvider as the state source and thirdProvider as the sink. The
        // default kind reads them the other way round, so the wiring must follow kind or the casts
        // fail.
        switch (kind) {
            case 0:
                return new CardListViewModel((EventLogger) switchingProvider.get(), (DataSource) provider4.get(), (SpayStateSource) provider3.get(), (OutcomeSink) provider2.get(), (SessionStore) provider.get());
            case 1:
                return new TimerViewModel((EventLogger) switchingProvider.get(), (DataSource) provider4.get(), (SpayStateSource) provider3.get(), (OutcomeSink) provider2.get(), (SessionStore) provider.get());
            default:
                // For this kind, fourthProvider must supply a BiometricStateManager, not the
                // SessionStore that kinds 0 and 1 expect.
                return new BiometricViewModel((EventLogger) switchingProvider.get(), (DataSource) provider4.get(), (OutcomeSink) provider3.get(), (SpayStateSource) provider2.get(), (BiometricStateManager) provider.get());
        }
    }
}
