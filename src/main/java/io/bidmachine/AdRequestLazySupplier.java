/*
 * Defers building a message about an ad request until get() is called. Kind 0 returns
 * AdRequest.formatMessage, and any other kind returns AdRequest.formatErrorMessage. Both receive
 * the stored request and the stored source Lazy.
 */
package io.bidmachine;

import io.bidmachine.utils.lazy.Lazy;

public final class AdRequestLazySupplier implements Lazy {

    public final int kind;
    public final AdRequest request;
    public final Lazy source;

    public AdRequestLazySupplier(AdRequest adRequest, Lazy lazy, int i) {
        this.kind = i;
        this.request = adRequest;
        this.source = lazy;
    }

    @Override // io.bidmachine.utils.lazy.Lazy
    public final Object get() {
        switch (this.kind) {
            case 0:
                return AdRequest.formatMessage(this.request, this.source);
            // Every kind other than 0 lands here, negative values included.
            default:
                return AdRequest.formatErrorMessage(this.request, this.source);
        }
    }
}
