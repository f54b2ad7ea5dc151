/*
 * Holds the AdView weakly and forwards controller load results to it, notifying the view's
 * listener on the main thread only when the view's state machine accepts load completion.
 */
package io.bidmachine.rendering.ad.view;

import androidx.compose.runtime.saveable.c_2;

import io.bidmachine.rendering.internal.DebugLog;
import io.bidmachine.rendering.internal.controller.AdController;
import io.bidmachine.util.ErrorMessage;
import io.bidmachine.util.MainThread;

import java.lang.ref.WeakReference;
import java.util.Objects;

public final class AdViewListener {

    /**
     * Weak, so the view can be collected while this listener is still registered; callbacks that
     * arrive after that do nothing.
     */
    public final WeakReference adRef;

    public AdViewListener(AdView adView) {
        adRef = new WeakReference<>(adView);
    }

    public void onAdLoaded(AdController adController) {
        Objects.requireNonNull(adController);
        AdView adView = (AdView) adRef.get();
        // completeLoad gates the callback: if it returns false, nothing is logged or posted.
        if (adView != null && adView.stateMachine.completeLoad(true)) {
            DebugLog.log(adView.tag, "notifyAdLoaded", false);
            // Action code 4 selects onAdLoaded in AdEventRunnable.
            MainThread.post(new AdEventRunnable(adView, 4));
        }
    }

    public void onAdFailToLoad(AdController adController, ErrorMessage errorMessage) {
        Objects.requireNonNull(adController);
        Objects.requireNonNull(errorMessage);
        AdView adView = (AdView) adRef.get();
        // Passing false marks the load as failed; the error is logged and delivered as a load
        // failure through action code 0.
        if (adView != null && adView.stateMachine.completeLoad(false)) {
            DebugLog.log(adView.tag, "notifyAdFailToLoad - %s", true, errorMessage);
            MainThread.post(new AdErrorRunnable(adView, errorMessage, 0));
        }
    }

    /**
     * Stores the holder in the same weak slot that the methods above read back as an AdView.
     */
    public AdViewListener(c_2 holder) {
        adRef = new WeakReference<>(holder);
    }
}
