/*
 * Holds one BidMachineAd in a public final field, typed as a BidMachineAdWrapper.
 */
package io.bidmachine;

import androidx.annotation.NonNull;

public final class BidMachineAdHolder implements BidMachineAdWrapper {

    public final BidMachineAd ad;

    public BidMachineAdHolder(@NonNull BidMachineAd ad) {
        this.ad = ad;
    }

}
