/*
 * Creates one of two view models over the same PaymentApi2 source. Variant 0 gives
 * OrderScreenViewModel and any other value gives SdkAuthUseCase; each get() builds a new one.
 */
package app.spay;

import inject.InstanceFactory;

public final class ScreenViewModelProvider implements InstanceFactory {
    public final int variant;
    public final SourceProvider provider;

    public ScreenViewModelProvider(SourceProvider provider, int variant) {
        this.variant = variant;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0:
                return new OrderScreenViewModel((PaymentApi2) this.provider.get());
            default:
                // Negative and out-of-range variants also land here.
                return new SdkAuthUseCase((PaymentApi2) this.provider.get());
        }
    }
}
