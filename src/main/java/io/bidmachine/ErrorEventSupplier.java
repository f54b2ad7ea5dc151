/*
 * Defers building a message about an error event sent to the server. Kind 0 combines the event
 * number, the error code and the error message. Any other kind uses the event number and the
 * error's string form.
 */
package io.bidmachine;

import io.bidmachine.utils.AdError;
import io.bidmachine.utils.lazy.Lazy;

public final class ErrorEventSupplier implements Lazy {

    public final int kind;
    public final int event;
    public final AdError error;

    /**
     * The arguments come in a different order from the fields: event first, error second, kind
     * last.
     */
    public ErrorEventSupplier(int i, AdError adError, int i2) {
        this.kind = i2;
        this.event = i;
        this.error = adError;
    }

    @Override // io.bidmachine.utils.lazy.Lazy
    public final Object get() {
        switch (this.kind) {
            case 0:
                AdError adError = this.error;
                int code = adError.code;
                String message = adError.message;
                return androidx.privacysandbox.ads.adservices.java.internal.a_2.t(this.event, code,
                        "Dispatching error event to server - (", "-", ") - ").append(message).toString();
            default:
                return "Sending error event to server - " + this.event + ", error - " + this.error;
        }
    }
}
