/*
 * Supplies the log text for a failure while showing MraidActivity: type 0 gives the plain wording
 * and any other type the MraidInterstitial wording, each followed by the cause's string form,
 * which is "null" for a null cause.
 */
package io.bidmachine.iab.mraid;

import kotlin.jvm.functions.Function0;

public final class ShowErrorMessage implements Function0 {

    public final int type;
    public final Throwable cause;

    public ShowErrorMessage(Throwable cause, int type) {
        this.type = type;
        this.cause = cause;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return "Exception during showing MraidActivity: " + this.cause;
            default:
                return "Exception during showing MraidInterstitial in MraidActivity: " + this.cause;
        }
    }
}
