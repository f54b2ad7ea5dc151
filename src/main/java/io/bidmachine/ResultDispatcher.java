/*
 * Implements many callback interfaces and routes each call to the object in target, cast to the
 * type that callback needs. NetworkConfig serves mediation and network-param calls, AdView ad
 * events, and AdObjectImpl viewability and show state. AdProcessHolder serves init results,
 * NetworkAdapter network initialization, and AuctionRequestCallback or AdRequest request results.
 * Where calls share a method, kind chooses the branch. In onSuccess(Object), 7 means an app set id
 * and anything else an init response. In the request methods, 0 means an auction result and
 * anything else a plain AdRequest. A target that does not match the callback used causes a
 * ClassCastException.
 */
package io.bidmachine;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.installreferrer.api.InstallReferrerStateListener;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;

import io.bidmachine.core.BidLogger;
import io.bidmachine.core.CoreUtils;
import io.bidmachine.core.RetryCallback;
import io.bidmachine.protobuf.AdCachePlacementControl;
import io.bidmachine.protobuf.InitResponse;
import io.bidmachine.util.ErrorMessage;
import io.bidmachine.util.viewabilityhandler.ViewabilityEventListener;
import io.bidmachine.util.viewabilitytracker.model.ViewabilityEvent;
import io.bidmachine.utils.AdError2;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import logmessages.DelayMessage;

public final class ResultDispatcher implements InstallReferrerStateListener, ViewabilityEventListener, NetworkConfigParams,
        NetworkInitializationCallback, RetryCallback, AdListener, OnSuccessListener {
    /**
     * Receives every callback; its runtime type must match the cast in whichever method is called.
     */
    public final Object target;
    /**
     * Read only by the switches in onSuccess(Object), onRequestFail and onRequestResponse; the
     * other methods ignore it.
     */
    public final int kind;

    /**
     * Keeps the application context rather than the one passed in; kind 9 is neither 7 nor 0, so
     * every kind switch takes its default branch.
     */
    public ResultDispatcher(Context target) {
        kind = 9;
        this.target = target.getApplicationContext();
    }

    public ResultDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public EnumMap obtainNetworkMediationConfigs(AdsFormat... formats) {
        // Null or empty input gives null, not an empty map.
        if (formats == null || formats.length == 0) {
            return null;
        }
        List<String> networks = new ArrayList<>();
        for (AdsFormat adsFormat : formats) {
            // Format remote names serve as the keys looked up in typedMediationConfigs.
            networks.add(adsFormat.getRemoteName());
        }

        Map<String, List<Map<String, Object>>> internalMediationConfigs =
                prepareMediationConfigs(networks);
        if (internalMediationConfigs != null) {
            EnumMap<AdsFormat, List<Map<String, Object>>> mediationConfigs =
                    new EnumMap<>(AdsFormat.class);
            for (Map.Entry<String, List<Map<String, Object>>> entry : internalMediationConfigs.entrySet()) {
                // Keys that map back to no AdsFormat are dropped from the result.
                AdsFormat adsFormat = AdsFormat.byRemoteName(entry.getKey());
                if (adsFormat != null) {
                    mediationConfigs.put(adsFormat, entry.getValue());
                }
            }
            return mediationConfigs;
        }
        return null;
    }

    @Override
    public Map obtainNetworkMediationConfigs(String... networks) {
        if (networks == null || networks.length == 0) {
            return null;
        }
        return prepareMediationConfigs(Arrays.asList(networks));
    }

    /**
     * Each non-null stored config of each name goes through prepareTypedMediationConfig, and null
     * results are skipped. A name left with no configs gets no entry, and if no name qualifies the
     * result is null, not empty. Example: names [a, b], where a has two configs and one prepares
     * to null, and b has none: the result is {a: [the prepared one]}.
     */
    public HashMap prepareMediationConfigs(List<String> networks) {
        HashMap<String, List<Map<String, Object>>> result = null;
        NetworkConfig config = (NetworkConfig) target;
        for (String network : networks) {
            List<Map<String, Object>> mediationConfigs = config.typedMediationConfigs.get(network);
            List<Map<String, Object>> internalMediationConfigs = null;
            if (mediationConfigs != null) {
                for (int i = 0; i < mediationConfigs.size(); i++) {
                    Map<String, Object> mediationConfig = mediationConfigs.get(i);
                    Map<String, Object> internalMediationConfig = mediationConfig != null
                            ? config.prepareTypedMediationConfig(mediationConfig) : null;
                    if (internalMediationConfig != null) {
                        if (internalMediationConfigs == null) {
                            internalMediationConfigs = new ArrayList<>();
                        }
                        internalMediationConfigs.add(internalMediationConfig);
                    }
                }
            }
            if (internalMediationConfigs != null) {
                if (result == null) {
                    result = new HashMap<>();
                }
                result.put(network, internalMediationConfigs);
            }
        }
        return result;
    }

    @Override
    public void onAdLoadFailed(@NonNull IAd ad, @NonNull AdError2 error) {
        AdView adView = (AdView) target;
        // AdView events reach the external listener only when one is set, and the AdView is passed
        // in place of the IAd.
        if (adView.externalListener != null) {
            adView.externalListener.onAdLoadFailed(adView, error);
        }
    }

    @Override
    public void onShowStateChanged(boolean visible) {
        ((AdObjectImpl) target).getUnifiedAd().setShowState(visible);
    }

    @Override
    public void onAdShowFailed(@NonNull IAd ad, @NonNull AdError2 error) {
        AdView adView = (AdView) target;
        if (adView.externalListener != null) {
            adView.externalListener.onAdShowFailed(adView, error);
        }
    }

    @Override
    public void onAdClicked(@NonNull IAd ad) {
        AdView adView = (AdView) target;
        if (adView.externalListener != null) {
            adView.externalListener.onAdClicked(adView);
        }
    }

    @Override
    public void onAdImpression(@NonNull IAd ad) {
        AdView adView = (AdView) target;
        if (adView.externalListener != null) {
            adView.externalListener.onAdImpression(adView);
        }
    }

    @Override
    public void onAdExpired(@NonNull IAd ad) {
        AdView adView = (AdView) target;
        if (adView.externalListener != null) {
            adView.externalListener.onAdExpired(adView);
        }
    }

    @Override
    public void onAdLoaded(@NonNull IAd ad) {
        AdView adView = (AdView) target;
        if (adView.externalListener != null) {
            adView.externalListener.onAdLoaded(adView);
        }
        // The view is shown after loading even when no external listener is registered.
        adView.performShow();
    }

    @Override
    public void onFailure(Object failData) {
        AdError2 error = (AdError2) failData;
        AdProcessHolder adProcessHolder = (AdProcessHolder) target;
        InitRequest2 initRequest = adProcessHolder.initRequest;
        long delay = 0L;
        if (initRequest.pending.isEmpty()) {
            // Exponential backoff, capped at 128 seconds
            initRequest.retryDelay = initRequest.retryDelay <= 0 ? 2000
                    : initRequest.retryDelay * 2;
            if (initRequest.retryDelay >= 128000) {
                initRequest.retryDelay = 128000;
            }
            delay = initRequest.retryDelay;
            BidLogger.log(new DelayMessage(delay));

            InitializationParamsImpl params = initRequest.initListener;
            if (params != null) {
                params.onFailure(error);
            }
        }
        // A retry is scheduled on every failure; the success path removes it again with
        // removeCallbacks.
        CoreUtils.handler.postDelayed(initRequest.retryRunnable, delay);
        initRequest.tracker.eventFinish(TrackEventType.InitLoading, null, null, error);
    }

    @Override
    public void onFail(String error) {
        NetworkAdapter adapter = (NetworkAdapter) target;
        // Both flags are reset before any callback runs, so callbacks see the adapter as neither
        // initialized nor initializing.
        adapter.isInitialized.set(false);
        adapter.isInitializing.set(false);
        for (InternalNetworkInitializationCallback callback : adapter.initializeCallbackSet) {
            callback.onFail(adapter, error);
        }
        // The set is cleared after notifying, so each registered callback hears about this outcome
        // only once; onSuccess follows the same order with the flags set the other way.
        adapter.initializeCallbackSet.clear();
    }

    @Override
    public void onSuccess() {
        NetworkAdapter adapter = (NetworkAdapter) target;
        adapter.isInitialized.set(true);
        adapter.isInitializing.set(false);
        for (InternalNetworkInitializationCallback callback : adapter.initializeCallbackSet) {
            callback.onSuccess(adapter);
        }
        adapter.initializeCallbackSet.clear();
    }

    @Override
    public String getFromNetworkParams(String key) {
        return ((NetworkConfig) target).networkParams.get(key);
    }

    @Override
    public String removeFromNetworkParams(String key) {
        return ((NetworkConfig) target).networkParams.remove(key);
    }

    @Override
    public Map obtainNetworkParams() {
        // Returns a HashMap copy, so changes made by the caller do not reach the config's
        // networkParams; the two methods above act on the live map.
        return new HashMap<>(((NetworkConfig) target).networkParams);
    }

    @Override
    public void onInstallReferrerSetupFinished(final int responseCode) {
        // The referrer work runs on a new thread, given this dispatcher and the response code, so
        // it is off the calling thread.
        new Thread(new InstallReferrerRunnable(this, responseCode)).start();
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
        // do nothing
    }

    @Override
    public void onViewabilityChanged(ViewabilityEvent event) {
        ((AdObjectImpl) target).getAdProcessCallback().onVisibilityTrackerViewabilityEvent(event,
                null);
    }

    @Override
    public void onViewabilityEvent(ViewabilityEvent event, ErrorMessage errorMessage) {
        ((AdObjectImpl) target).getAdProcessCallback().onVisibilityTrackerViewabilityEvent(event,
                new AdError2(108, errorMessage.message));
    }

    @Override
    public void onViewabilityReset() {
        // do nothing
    }

    @Override
    public void onSuccess(Object data) {
        switch (kind) {
            case 7: {
                AppSetIdInfo setIdInfo = (AppSetIdInfo) data;
                // Only an id whose scope equals 2 is stored in requestKey; ids of other scopes are
                // ignored.
                if (setIdInfo.getScope() == 2) {
                    TrackingState trackingState = (TrackingState) this.target;
                    trackingState.requestKey = setIdInfo.getId();
                }
                break;
            }
            default: {
                InitResponse initResponse = (InitResponse) data;
                AdProcessHolder adProcessHolder = (AdProcessHolder) target;
                InitRequest2 initRequest = adProcessHolder.initRequest;
                // Resetting to 0 makes the next failure start again at 2000 ms, and
                // removeCallbacks cancels any retry that onFailure posted.
                initRequest.retryDelay = 0;
                CoreUtils.handler.removeCallbacks(initRequest.retryRunnable);
                InitializationParamsImpl params = initRequest.initListener;
                if (params != null) {
                    params.onSuccess(initResponse);
                }
                initRequest.tracker.eventFinish(TrackEventType.InitLoading, null, null, null);
                try {
                    File directory = new File(initRequest.qualityReporter.context.getFilesDir(),
                            "bm/quality/startup");
                    // mkdirs runs first so the directory exists before FileUtils.cleanDirectory
                    // acts on it; any Throwable is swallowed so file errors cannot affect the
                    // success path.
                    directory.mkdirs();
                    FileUtils.cleanDirectory(directory);
                } catch (Throwable ignored) {
                    // do nothing
                }
                break;
            }
        }
    }

    public void onRequestFail(AdError2 error) {
        switch (kind) {
            // Auction failure reported after the response was handed to AuctionSender: report no
            // winner, clear the auction, fail the context if it can still be taken, then release.
            // Unlike AuctionRequestCallback.onFailure, no cached response is tried.
            case 0: {
                AuctionRequestCallback auctionRequestCallback = (AuctionRequestCallback) this.target;
                auctionRequestCallback.networkAdUnitManager.notifyNetworkAuctionResult(null);
                auctionRequestCallback.networkAdUnitManager.notifyNetworkClearAuction();
                AdMarker AdMarker = auctionRequestCallback.takeRequestCallback();
                if (AdMarker != null) {
                    RequestContext requestContext = (RequestContext) AdMarker;
                    requestContext.request.processApiRequestLoadedFail(requestContext.builder, error);
                }
                auctionRequestCallback.release();
                break;
            }
            default: {
                // Other kinds pass the error straight to the AdRequest.
                AdRequest adRequest = (AdRequest) this.target;
                adRequest.processApiRequestFail(error);
                break;
            }
        }
    }

    public void onRequestResponse(AdResponse response) {
        switch (kind) {
            case 0:
                AuctionRequestCallback auctionRequestCallback = (AuctionRequestCallback) this.target;
                // Uses the same conditions under which takeRequestCallback returns null: a
                // response no one can take is stored as Idle, otherwise as Busy while it is handed
                // over.
                boolean destroyed = auctionRequestCallback.released.get()
                        || auctionRequestCallback.consumed.get()
                        || auctionRequestCallback.requestRef.get() == null;
                response.setStatus(destroyed ? ProcessState.Idle : ProcessState.Busy);
                AdResponseCache responseCache = AdResponseCache.getInstance();
                // Only cacheable responses enter the cache, and the scan and update below run
                // under the cache lock.
                if (response.canCache()) {
                    BidLogger.log("AdResponseManager", new LogMessageProvider(18, response));
                    synchronized (responseCache.lock) {
                        AdRequestParameters adRequestParameters = response.getAdRequestParameters();
                        AdResponse firstBusyResponse = null;
                        AdResponse cheapestIdleResponse = null;
                        int busyCount = 0;
                        int matchedCount = 0;
                        // One pass over cached responses with matching parameters counts them,
                        // finds the cheapest Idle one, and counts Busy ones while keeping the
                        // first Busy in list order.
                        for (AdResponse cachedResponse : (ArrayList<AdResponse>) responseCache.responses) {
                            if (!adRequestParameters.isParametersMatched(cachedResponse.getAdRequestParameters())) {
                                continue;
                            }
                            matchedCount++;
                            if (cachedResponse.getStatus() == ProcessState.Idle) {
                                if (cheapestIdleResponse == null
                                        || cheapestIdleResponse.getPrice() > cachedResponse.getPrice()) {
                                    cheapestIdleResponse = cachedResponse;
                                }
                            } else if (cachedResponse.getStatus() == ProcessState.Busy) {
                                busyCount++;
                                if (firstBusyResponse == null) {
                                    firstBusyResponse = cachedResponse;
                                }
                            }
                        }
                        String adsTypeName = adRequestParameters.getAdsType().getName();
                        AdCachePlacementControl control =
                                (AdCachePlacementControl) AdResponseCache.placementControls.get(adsTypeName);
                        AdResponse evictionCandidate = cheapestIdleResponse;
                        if (response.getStatus() == ProcessState.Busy && firstBusyResponse != null) {
                            int maxRetainCount = control != null ? control.getMaxRetainCount() : 0;
                            // Too many busy responses retained: the oldest one becomes idle
                            if (busyCount >= (maxRetainCount <= 0 ? 2 : maxRetainCount)) {
                                firstBusyResponse.setStatus(ProcessState.Idle);
                                if (cheapestIdleResponse == null
                                        || cheapestIdleResponse.getPrice() > firstBusyResponse.getPrice()) {
                                    evictionCandidate = firstBusyResponse;
                                }
                            }
                        }
                        int maxCacheSize = control != null ? control.getMaxCacheSize() : 0;
                        // The size limit is 8 when unset. Example: with 8 matching entries and a
                        // candidate priced 1.0, a response at 1.5 replaces it, while one at 0.5 is
                        // not cached but is still delivered below. With no candidate, the response
                        // is added even past the limit.
                        if (matchedCount >= (maxCacheSize <= 0 ? 8 : maxCacheSize) && evictionCandidate != null) {
                            // Cache is full: only a response paying at least as much replaces the candidate
                            if (response.getPrice() >= evictionCandidate.getPrice()) {
                                // The evicted response is notified as expired before it leaves the
                                // list.
                                evictionCandidate.notifyExpired(true);
                                responseCache.responses.remove(evictionCandidate);
                                responseCache.responses.add(response);
                            }
                        } else {
                            responseCache.responses.add(response);
                        }
                    }
                }
                // A response no one can take is released; otherwise the winner's network ad unit
                // is reported and the context receives the response.
                if (destroyed) {
                    response.release();
                } else {
                    auctionRequestCallback.networkAdUnitManager.notifyNetworkAuctionResult(response.getWinnerNetworkAdUnit());
                    AdMarker AdMarker = auctionRequestCallback.takeRequestCallback();
                    if (AdMarker != null) {
                        RequestContext requestContext = (RequestContext) AdMarker;
                        requestContext.request.setAuctionUrl(requestContext.key);
                        requestContext.request.processApiRequestSuccess(response);
                    } else {
                        // If the take fails, the response is set back to Idle so it stays usable
                        // from the cache.
                        response.setStatus(ProcessState.Idle);
                    }
                    // Released on both paths, so the auction callback delivers nothing further.
                    auctionRequestCallback.release();
                }
                break;
            default:
                // Other kinds pass the response straight to the AdRequest, with no caching.
                AdRequest adRequest = (AdRequest) this.target;
                adRequest.processApiRequestSuccess(response);
                break;
        }
    }
}
