/*
 * Main-thread runnable that delivers an error to the AdView's listener, choosing load failure or
 * show failure by an action code.
 */
package io.bidmachine.rendering.ad.view;

import io.bidmachine.rendering.ad.AdListener;
import io.bidmachine.util.ErrorMessage;

import java.util.Objects;

public final class AdErrorRunnable implements Runnable {

    public final int action;
    public final AdView adView;
    public final ErrorMessage error;

    public AdErrorRunnable(AdView adView, ErrorMessage error, int action) {
        this.action = action;
        this.adView = adView;
        this.error = error;
    }

    @Override
    public final void run() {
        // 0 selects load failure; every other value, not just 1, selects show failure.
        switch (this.action) {
            case 0:
                ErrorMessage errorMessage = error;

                // A null error throws before the listener is read, so no callback is made.
                Objects.requireNonNull(errorMessage);
                AdView adView = this.adView;
                // The listener is read when the runnable runs, not when it is created, so a
                // listener cleared in between receives nothing.
                AdListener adListener = adView.listener;

                if (adListener != null) {
                    adListener.onAdLoadFailed(adView, errorMessage);
                }
                return;
            default:
                ErrorMessage errorMessage1 = error;

                Objects.requireNonNull(errorMessage1);
                AdView adView1 = this.adView;
                AdListener adListener1 = adView1.listener;
                if (adListener1 != null) {
                    adListener1.onAdShowFailed(adView1, errorMessage1);
                }
                return;
        }
    }
}
