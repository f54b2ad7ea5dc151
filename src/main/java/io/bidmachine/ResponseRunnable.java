/*
 * Wraps one action on an AdResponse as a Runnable. Kind 0 expires the response and any other kind
 * destroys it, both through static AdResponse methods.
 */
package io.bidmachine;

public final class ResponseRunnable implements Runnable {

    public final int kind;
    public final AdResponse response;

    public ResponseRunnable(int i, AdResponse adResponse) {
        this.kind = i;
        this.response = adResponse;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AdResponse.expire(this.response);
                return;
            default:
                AdResponse.destroy(this.response);
                return;
        }
    }
}
