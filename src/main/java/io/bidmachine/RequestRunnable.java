/*
 * Runs one of two jobs, chosen by the constructor used. For an AdRequest it delivers the best
 * cached response, or fails and cancels the request. For an InitRequest2 it starts init-loading
 * tracking and runs an AdProcessHolder through CoreUtils.execute.
 */
package io.bidmachine;

import java.lang.ref.WeakReference;

import io.bidmachine.core.CoreUtils;
import io.bidmachine.utils.AdError;

public final class RequestRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public RequestRunnable(AdRequest adRequest) {
        this.kind = 0;
        this.target = adRequest;
    }

    public RequestRunnable(InitRequest2 initRequest) {
        this.kind = 1;
        // The init request is held weakly, so a pending run does not keep it reachable. If it has
        // been collected before run(), nothing happens.
        this.target = new WeakReference<>(initRequest);
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AdRequest adRequest = (AdRequest) this.target;
                AdResponse takeBestResponse = AdResponseCache.getInstance().takeBestResponse(adRequest.adRequestParameters);
                if (takeBestResponse != null) {
                    adRequest.processApiRequestSuccess(takeBestResponse);
                    return;
                } else {
                    // With no cached response, the request is first failed with AdError.UNKNOWN
                    // and then cancelled.
                    adRequest.processApiRequestFail(AdError.UNKNOWN, false);
                    adRequest.cancel();
                    return;
                }
            default:
                InitRequest2 initRequest2 = (InitRequest2) ((WeakReference) this.target).get();
                if (initRequest2 != null) {
                    // Tracking starts before the work is handed to CoreUtils.execute.
                    initRequest2.trackingObject.eventStart(TrackEventType.InitLoading, null);
                    CoreUtils.execute(new AdProcessHolder(initRequest2));
                    return;
                }
                return;
        }
    }
}
