/*
 * Connects one auction network request back to the ad request that started it. The request context
 * is held only through a weak reference. Two flags make sure it is handed out at most once:
 * takeRequestCallback sets consumed, and release sets released and clears the reference. After
 * either, no result reaches the context. On success the response goes to AuctionSender with a
 * ResultDispatcher of kind 0, which later reads this object's fields to deliver the result. On
 * failure or cancel, the result is delivered here directly.
 */
package io.bidmachine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.explorestack.protobuf.openrtb.Response;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import io.bidmachine.core.AuctionCallback;
import io.bidmachine.core.RetryCallback;
import io.bidmachine.utils.AdError2;

public final class AuctionRequestCallback implements RetryCallback, AuctionCallback {

    @NonNull
    public final String placementId;

    @NonNull
    public final String auctionUrl;
    public final AdRequestParameters adRequestParameters;
    @NonNull
    public final NetworkAdUnitManager networkAdUnitManager;

    /**
     * Weak, so a pending callback does not keep the context alive; a collected context is treated
     * like a consumed one by takeRequestCallback.
     */
    @NonNull
    public final WeakReference<AdMarker> requestRef;
    /**
     * Set by the first successful takeRequestCallback; ResultDispatcher also reads it to decide
     * whether a response can still be delivered.
     */
    @NonNull
    public final AtomicBoolean consumed;
    @NonNull
    public final AtomicBoolean released;

    public AuctionRequestCallback(@NonNull String placementId,
                                  @NonNull String auctionUrl,
                                  AdRequestParameters adRequestParameters,
                                  @NonNull NetworkAdUnitManager networkAdUnitManager,
                                  @NonNull RequestContext requestContext) {
        this.placementId = placementId;
        this.auctionUrl = auctionUrl;
        this.adRequestParameters = adRequestParameters;
        this.networkAdUnitManager = networkAdUnitManager;

        this.requestRef = new WeakReference<>(requestContext);
        this.consumed = new AtomicBoolean(false);
        this.released = new AtomicBoolean(false);
    }

    @Override
    public final void onSuccess(Object responseData) {
        Response response = (Response) responseData;
        // The placement entry is removed on every outcome (success, cancel, failure) before
        // anything else happens.
        InitializationParamsImpl.getInstance().removeEntry(placementId);
        UrlProvider.setAuctionUrlFromSuccessRequest(
                auctionUrl
        );
        // Delivery continues in ResultDispatcher.onRequestResponse or onRequestFail under kind 0,
        // which calls back into takeRequestCallback and release.
        AuctionSender.sendAuction(
                adRequestParameters,
                networkAdUnitManager,
                response,
                new ResultDispatcher(this, 0));
    }

    @Override
    public final void onCanceled() {
        InitializationParamsImpl.getInstance().removeEntry(placementId);
        networkAdUnitManager.notifyNetworkClearAuction();
        AdMarker AdMarker = takeRequestCallback();
        if (AdMarker != null) {
            RequestContext requestContext = (RequestContext) AdMarker;
            requestContext.request.processApiRequestCancel();
        }
        release();
    }

    @Override
    public final void onFailure(Object error) {
        AdError2 adError = (AdError2) error;
        InitializationParamsImpl.getInstance().removeEntry(placementId);
        // No winner is reported before the auction is cleared, as in the dispatcher's failure
        // branch.
        networkAdUnitManager.notifyNetworkAuctionResult(null);
        networkAdUnitManager.notifyNetworkClearAuction();
        // Falls back to the best cached response whose parameters match this request; the error is
        // only reported when none exists.
        AdResponse response = AdResponseCache.getInstance()
                .takeBestResponse(adRequestParameters);
        if (response != null) {
            AdMarker AdMarker = takeRequestCallback();
            if (AdMarker != null) {
                RequestContext requestContext = (RequestContext) AdMarker;
                requestContext.request.setAuctionUrl(requestContext.key);
                requestContext.request.processApiRequestSuccess(response);
            } else {
                // No live context can take the cached response, so it is set back to Idle and
                // stays available in the cache.
                response.setStatus(ProcessState.Idle);
            }
            release();
        } else {
            AdMarker AdMarker = takeRequestCallback();
            if (AdMarker != null) {
                RequestContext requestContext = (RequestContext) AdMarker;
                requestContext.request.processApiRequestLoadedFail(requestContext.builder, adError);
            }
            release();
        }
    }

    public final void release() {
        released.set(true);
        requestRef.clear();
    }

    @Nullable
    public final AdMarker takeRequestCallback() {
        // Returns null once released, already consumed, or collected; otherwise sets consumed, so
        // every later call returns null.
        if (released.get() || consumed.get() || requestRef.get() == null) {
            return null;
        }
        consumed.set(true);
        return requestRef.get();
    }
}
