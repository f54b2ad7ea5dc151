/*
 * Creates one of four payment-flow view models on each get call, picked by kind. Kind 0 yields
 * PaymentViewModel, 1 yields FraudCheckViewModel, 2 yields BnplViewModel3, and any other value,
 * such as 3 or 7, yields FraudMonDenyViewModel. Every branch pulls from all five providers and
 * passes the results in one fixed order: EventLogger, DataSource, ResetSdkUseCase, OutcomeSink,
 * SpayStateSource. Whether instances are shared across calls depends on those providers, since
 * each is asked again every time.
 */
package app.spay;

import di.Factory;
import di.Provider;
import inject.InstanceProvider;

public final class ViewModelFactory2 implements Factory {
    public final int kind;
    public final SwitchingProvider eventLoggerProvider;
    public final InstanceProvider dataSourceProvider;
    public final ScopedProvider resetSdkProvider;
    public final Provider outcomeProvider;
    public final Provider stateProvider;

    /**
     * provider2 must give the OutcomeSink and provider3 the SpayStateSource; both are plain
     * Providers, so swapping them compiles but fails with ClassCastException at get.
     */
    public ViewModelFactory2(SwitchingProvider switchingProvider, Provider provider, ScopedProvider scopedProvider, Provider provider2, Provider provider3, int kind) {
        this.kind = kind;
        eventLoggerProvider = switchingProvider;
        dataSourceProvider = provider;
        resetSdkProvider = scopedProvider;
        outcomeProvider = provider2;
        stateProvider = provider3;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        Provider provider = this.stateProvider;
        Provider provider2 = this.outcomeProvider;
        ScopedProvider scopedProvider = this.resetSdkProvider;
        InstanceProvider provider3 = this.dataSourceProvider;
        SwitchingProvider switchingProvider = this.eventLoggerProvider;
        switch (kind) {
            case 0:
                return new PaymentViewModel((EventLogger) switchingProvider.get(), (DataSource) provider3.get(), (ResetSdkUseCase) scopedProvider.get(), (OutcomeSink) provider2.get(), (SpayStateSource) provider.get());
            case 1:
                return new FraudCheckViewModel((EventLogger) switchingProvider.get(), (DataSource) provider3.get(), (ResetSdkUseCase) scopedProvider.get(), (OutcomeSink) provider2.get(), (SpayStateSource) provider.get());
            case 2:
                return new BnplViewModel3((EventLogger) switchingProvider.get(), (DataSource) provider3.get(), (ResetSdkUseCase) scopedProvider.get(), (OutcomeSink) provider2.get(), (SpayStateSource) provider.get());
            default:
                return new FraudMonDenyViewModel((EventLogger) switchingProvider.get(), (DataSource) provider3.get(), (ResetSdkUseCase) scopedProvider.get(), (OutcomeSink) provider2.get(), (SpayStateSource) provider.get());
        }
    }
}
