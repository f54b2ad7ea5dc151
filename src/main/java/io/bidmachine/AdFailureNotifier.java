/*
 * Reports an ad failure, with the given error, to the listener of the ad held by holder: kind 0
 * means a show failure and any other kind a load failure. Nothing is sent if the ad has no
 * listener when run executes.
 */
package io.bidmachine;

public final class AdFailureNotifier implements Runnable {

    public final d0_2 holder;
    public final io.bidmachine.utils.a_2 error;
    public final int kind;

    public AdFailureNotifier(d0_2 holder, io.bidmachine.utils.a_2 error, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.error = error;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                BidMachineAd ad = holder.b;
                AdListener adListener = ad.listener;

                if (adListener != null) {
                    ad.log("notify AdShowFailed");
                    adListener.onAdShowFailed(ad, error);
                }
                break;
            }
            // Kinds other than 0, such as 1, take this load-failure branch.
            default:{
                BidMachineAd ad = holder.b;
                AdListener adListener = ad.listener;

                if (adListener != null) {
                    ad.log("notify AdLoadFailed");
                    adListener.onAdLoadFailed(ad, error);
                }
                break;
            }
        }
    }
}
