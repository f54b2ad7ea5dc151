/*
 * Defers building a message for an ad request. Kind 0 returns BidMachineFetcher.fetchMessage and
 * any other kind returns BidMachineFetcher.releaseMessage.
 */
package io.bidmachine;

import io.bidmachine.utils.lazy.Lazy;

public final class BidMachineFetchSupplier implements Lazy {

    public final int kind;
    public final AdRequest request;

    public BidMachineFetchSupplier(AdRequest adRequest, int i) {
        this.kind = i;
        this.request = adRequest;
    }

    @Override // io.bidmachine.utils.lazy.Lazy
    public final Object get() {
        switch (this.kind) {
            case 0:
                return BidMachineFetcher.fetchMessage(this.request);
            // Every kind other than 0 gives the release message.
            default:
                return BidMachineFetcher.releaseMessage(this.request);
        }
    }
}
