/*
 * Runnable that maps an action code to one AdListener callback on the given AdView, reading the
 * listener at run time and dropping the event when none is set.
 */
package io.bidmachine.rendering.ad.view;

import io.bidmachine.rendering.ad.AdListener;

public final class AdEventRunnable implements Runnable {

    public final int action;
    public final AdView adView;

    public AdEventRunnable(AdView adView, int action) {
        this.action = action;
        this.adView = adView;
    }

    @Override
    public final void run() {
        // 0 shown, 1 closed, 2 expired, 3 clicked, 4 loaded; any other value falls to
        // failed-to-show. For example, AdViewListener.onAdLoaded posts code 4, which reaches
        // onAdLoaded here.
        switch (this.action) {
            case 0:
                // A null listener silently drops the event; nothing is queued for a listener set
                // later.
                AdListener adListener = adView.listener;
                if (adListener != null) {
                    adListener.onAdShown(adView);
                }
                return;
            case 1:
                AdListener adListener1 = adView.listener;
                if (adListener1 != null) {
                    adListener1.onAdClosed(adView);
                }
                return;
            case 2:
                AdListener adListener2 = adView.listener;
                if (adListener2 != null) {
                    adListener2.onAdExpired(adView);
                }
                return;
            case 3:
                AdListener adListener3 = adView.listener;
                if (adListener3 != null) {
                    adListener3.onAdClicked(adView);
                }
                return;
            case 4:
                AdListener adListener4 = adView.listener;
                if (adListener4 != null) {
                    adListener4.onAdLoaded(adView);
                }
                return;
            default:
                AdListener adListener5 = adView.listener;
                if (adListener5 != null) {
                    adListener5.onAdFailedToShow(adView);
                }
                return;
        }
    }
}
