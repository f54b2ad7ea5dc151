/*
 * Bundles an ad request, a key and an ApiRequest.Builder into one SyncBatchContinuation value. It
 * only stores them.
 */
package io.bidmachine;

public final class RequestContext implements SyncBatchContinuation {

    public final AdRequest request;
    public final String key;
    public final ApiRequest.Builder builder;

    public RequestContext(
            AdRequest request,
            String key,
            ApiRequest.Builder builder) {
        this.request = request;
        this.key = key;
        this.builder = builder;
    }
}
