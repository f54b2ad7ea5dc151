/*
 * Listens to an ad request only for expiry. When the request expires, the listener releases it
 * through BidMachineFetcher. The success and failure callbacks do nothing.
 */
package io.bidmachine;

import io.bidmachine.models.BidData;
import io.bidmachine.utils.AdError;

public final class ExpiredRequestListener implements AdRequest.AdRequestListener {

    @Override // io.bidmachine.AdRequest.AdRequestListener
    public final void onRequestSuccess(AdRequest adRequest, BidData bidData) {
    }

    @Override // io.bidmachine.AdRequest.AdRequestListener
    public final void onRequestFailed(AdRequest adRequest, AdError error) {
    }

    @Override // io.bidmachine.AdRequest.AdRequestListener
    public final void onRequestExpired(AdRequest adRequest) {
        BidMachineFetcher.release(adRequest);
    }
}
