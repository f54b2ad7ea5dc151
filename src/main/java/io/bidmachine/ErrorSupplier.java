/*
 * Defers building a message for an AdError, chosen by kind. Kind 0 gives a request failure, 1 a
 * load failure and 2 a show failure. Any other kind gives a tracking-failure text built from the
 * error.
 */
package io.bidmachine;

import io.bidmachine.utils.AdError;
import io.bidmachine.utils.lazy.Lazy;

public final class ErrorSupplier implements Lazy {

    public final int kind;
    public final AdError error;

    public ErrorSupplier(AdError adError, int i) {
        this.kind = i;
        this.error = adError;
    }

    @Override // io.bidmachine.utils.lazy.Lazy
    public final Object get() {
        switch (this.kind) {
            case 0:
                return AdRequest.requestFailedMessage(this.error);
            case 1:
                return AdResponseAdProcessCallback.loadFailedMessage(this.error);
            case 2:
                return AdResponseAdProcessCallback.showFailedMessage(this.error);
            // Every kind above 2 lands here, and so does every negative kind.
            default:
                AdError adError = this.error;
                return "Dispatching tracking fail to server - " + adError;
        }
    }
}
