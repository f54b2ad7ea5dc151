/*
 * Runs one load of an ad request. It clears what a previous load left behind, restarts the timeout
 * and starts auction tracking. It then uses the preset bid payload if there is one, or builds a
 * request object from the context. Any throwable from these steps is logged and becomes a request
 * failure, so it never escapes run().
 */
package io.bidmachine;

import android.content.Context;

import io.bidmachine.core.BidLogger;
import io.bidmachine.protobuf.ResponsePayload;
import io.bidmachine.utils.AdError;

public final class AdRequestRunnable implements Runnable {

    public final AdRequest request;
    public final Context context;

    public AdRequestRunnable(AdRequest request, Context context) {
        this.request = request;
        this.context = context;
    }

    @Override
    public final void run() {
        AdRequest request = this.request;
        try {
            // Cancel previous running request
            request.cancel();

            // The old timeout is removed here. A new one is subscribed only after the response and
            // flags are reset.
            request.unsubscribeTimeOut();
            AdResponse adResponse = request.adResponse;
            // A response from an earlier load is detached and cleared, so this attempt starts
            // without one.
            if (adResponse != null) {
                adResponse.detachAdRequest(request);
                request.adResponse = null;
            }
            // Both flags are cleared, so this attempt counts as neither canceled nor completed
            // yet.
            request.isApiRequestCanceled.set(false);
            request.isApiRequestCompleted.set(false);
            request.subscribeTimeOut();
            request.log(new games.my.mrgs.notifications.internal.g_2(20));

            request.trackingObject.eventStart(TrackEventType.AuctionRequest);

            ResponsePayload payload = request.adRequestParameters.getBidPayload();
            // With a preset bid payload, no request object is built from the context.
            if (payload != null) {
                request.processBidPayload(payload);
            } else {
                request.processRequestObject(this.context);
            }
        } catch (Throwable th) {
            BidLogger.log(th);
            request.processRequestFail(AdError.fromThrowable("Exception loading ad request", th));
        }
    }

}
