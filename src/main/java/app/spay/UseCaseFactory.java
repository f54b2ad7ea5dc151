/*
 * Factory that builds one of three objects by kind and reads both providers on every get(). Kind 0
 * builds a PageTitleFetcher, kind 1 a BnplParams, and any other kind a SessionStateTracker.
 * storageDeps always supplies the first constructor argument and fingerpDeps the second. Each
 * provider must yield the type the chosen kind casts to, or get() throws ClassCastException.
 */
package app.spay;

import di.InstanceFactory;
import di.ScopedProvider;

import inject.InstanceProvider;

public final class UseCaseFactory implements InstanceFactory {
    public final int kind;

    public final InstanceProvider fingerpDeps;

    public final ScopedProvider storageDeps;

    public UseCaseFactory(ScopedProvider storageProvider, ScopedProvider fingerpProvider, int i2) {
        this.kind = i2;
        this.storageDeps = storageProvider;
        this.fingerpDeps = fingerpProvider;
    }

    @Override
    public final Object get() {
        switch (this.kind)
        {
            case 0:
                return new PageTitleFetcher((TitleSource) this.storageDeps.get(), (PageRepository) this.fingerpDeps.get());
            case 1:
                return new BnplParams((SdkConfigSource) this.storageDeps.get(), (FeatureDefaults) this.fingerpDeps.get());
            default:
                return new SessionStateTracker((SpayStateSource) this.storageDeps.get(), (SessionStore) this.fingerpDeps.get());

        }
    }
}
