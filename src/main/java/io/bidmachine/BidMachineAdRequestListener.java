/*
 * Forwards request success, failure and expiry to the ad that owns this listener, but only for the
 * request the ad currently holds.
 */
package io.bidmachine;

import androidx.annotation.NonNull;

import io.bidmachine.models.BidData;
import io.bidmachine.utils.AdError2;

public final class BidMachineAdRequestListener implements AdRequest.AdRequestListener {

    public final BidMachineAd ad;

    public BidMachineAdRequestListener(@NonNull BidMachineAd bidMachineAd) {
        this.ad = bidMachineAd;
    }

    @Override
    public final void onRequestSuccess(@NonNull AdRequest adRequest, BidData bidData) {
        // Reference comparison: results from a request that is no longer the ad's adRequest are
        // dropped, so a replaced request cannot change the ad's state.
        if (adRequest == ad.adRequest) {
            ad.processRequestSuccess(adRequest);
        }
    }

    @Override
    public final void onRequestFailed(@NonNull AdRequest adRequest, @NonNull AdError2 adError2) {
        if (adRequest == ad.adRequest) {
            ad.processRequestFail(adError2);
        }
    }

    @Override
    public final void onRequestExpired(@NonNull AdRequest adRequest) {
        if (adRequest == ad.adRequest) {
            ad.adProcessCallback.processExpired();
        }
    }
}
