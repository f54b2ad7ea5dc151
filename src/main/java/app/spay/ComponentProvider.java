/*
 * Factory that builds one of four payment-flow objects, chosen by kind, taking each constructor
 * argument from the stored providers at the moment get() runs. Kind 0 builds PaymentDependencies,
 * 1 a TimerViewModel, 2 a PaymentResultCollector and any other value a CardSyncState, and every
 * call constructs a new instance. The four-argument constructor always sets kind 1, while the
 * five-argument one takes kind from its caller.
 */
package app.spay;

import fingerprint.collect.ProviderFactory;

import di.InstanceFactory;
import di.ScopedProvider;

import inject.InstanceProvider;

public final class ComponentProvider implements InstanceFactory {
    public final int kind;

    public final InstanceProvider dependency2;
    public final InstanceProvider errorHandlDependency;
    public final InstanceProvider dependency3;
    public final ScopedProvider invoiceDeps;

    public ComponentProvider(CachedProvider cachedProvider, ScopedProvider scopedProvider, SingleFactory singleFactory, ScopedProvider scopedProvider2) {
        this.kind = 1;
        this.dependency3 = cachedProvider;
        this.errorHandlDependency = scopedProvider;
        this.dependency2 = singleFactory;
        this.invoiceDeps = scopedProvider2;
    }

    /**
     * At run time the providers passed here must be of the types get() casts them to for the given
     * kind. For kind 0, for example, instanceFactory must be a ProviderFactory, scopedProvider2 a
     * ScopedProvider and scopedProvider3 a CachedProvider, or get() throws ClassCastException.
     */
    public ComponentProvider(InstanceFactory instanceFactory, ScopedProvider scopedProvider, ScopedProvider scopedProvider2, ScopedProvider scopedProvider3, int i2) {
        this.kind = i2;
        this.errorHandlDependency = instanceFactory;
        this.invoiceDeps = scopedProvider;
        this.dependency2 = scopedProvider2;
        this.dependency3 = scopedProvider3;
    }

    @Override
    public final Object get() {
        switch (this.kind)
        {
            case 0:
                return new PaymentDependencies((ScreenRoute) ((ProviderFactory) this.errorHandlDependency).get(), (SpayStateSource) this.invoiceDeps.get(), (OutcomeSink) ((ScopedProvider) this.dependency2).get(), (EventLogger) ((CachedProvider) this.dependency3).get());
            case 1:
                return new TimerViewModel((EventLogger) ((CachedProvider) this.dependency3).get(), (PageRepository) this.errorHandlDependency.get(), (CallDropAction) ((SingleFactory) this.dependency2).get(), (OutcomeSink) this.invoiceDeps.get());
            case 2:
                return new PaymentResultCollector((PaymentApi2) ((CachedProvider) this.errorHandlDependency).get(), (SpayStateSource) this.invoiceDeps.get(), (OutcomeSink) ((ScopedProvider) this.dependency2).get(), (PageRepository) this.dependency3.get());
            default:
                // CardSyncState also receives a new SpayDigestHelper on every call instead of one
                // taken from a provider.
                return new CardSyncState((PaymentApi2) ((CachedProvider) this.errorHandlDependency).get(), (OutcomeSink) this.invoiceDeps.get(), (BiometricStateManager) this.dependency2.get(), (SyncSettings) this.dependency3.get(), new SpayDigestHelper());
        }
    }
}
