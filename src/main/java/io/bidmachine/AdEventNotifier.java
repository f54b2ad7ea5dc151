/*
 * Delivers one ad lifecycle event to the listener of the ad held by target, chosen by kind: 0
 * loaded, 1 impression, 2 clicked, 3 rewarded, any other value expired. The listener is read when
 * run executes, so an event is skipped if no listener is set at that moment.
 */
package io.bidmachine;

public final class AdEventNotifier implements Runnable {

    /**
     * Holder of the ad; its b field is read again on every run.
     */
    public final d0_2 target;
    public final int kind;

    public AdEventNotifier(d0_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:{
                BidMachineAd ad = target.b;
                AdListener adListener = ad.listener;

                if (adListener != null) {
                    ad.log("notify AdLoaded");
                    adListener.onAdLoaded(ad);
                }
                break;
            }
            case 1:{
                BidMachineAd ad = target.b;
                AdListener adListener = ad.listener;

                if (adListener != null) {
                    ad.log("notify AdImpression");
                    adListener.onAdImpression(ad);
                }
                break;
            }
            case 2:{
                BidMachineAd ad = target.b;
                AdListener adListener = ad.listener;

                if (adListener != null) {
                    ad.log("notify AdClicked");
                    adListener.onAdClicked(ad);
                }
                break;
            }
            case 3:{
                BidMachineAd ad = target.b;
                AdListener adListener = ad.listener;

                // Rewarded events go only to listeners that also implement AdRewardedListener; a
                // plain AdListener gets nothing.
                if (adListener != null && adListener instanceof AdRewardedListener) {
                    ad.log("notify AdRewarded");
                    ((AdRewardedListener) adListener).onAdRewarded(ad);
                }
                break;
            }
            // Every kind outside 0 to 3, for example 4 or -1, lands here as an expiry notice.
            default:{
                BidMachineAd ad = target.b;
                AdListener adListener = ad.listener;

                if (adListener != null) {
                    ad.log("notify AdExpired");
                    adListener.onAdExpired(ad);
                }
                break;
            }
        }
    }
}
