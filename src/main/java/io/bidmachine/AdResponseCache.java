/*
 * Keeps a process-wide list of ad responses and hands them out by request parameters, all under
 * one lock. takeBestResponse picks the highest-priced Idle match, may reclaim the oldest Busy
 * match once too many are busy, marks the pick Busy and moves it to the end of the list.
 * Per-placement limits come from the shared placement-control map keyed by ad-type name and
 * default to 2.
 */
package io.bidmachine;

import android.util.Pair;

import io.bidmachine.protobuf.AdCachePlacementControl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class AdResponseCache implements io.bidmachine.internal.n_2 {

    /**
     * Same map object as AdCachePlacementControls holds, so limits stored there apply here.
     */
    public final static ConcurrentHashMap<String, AdCachePlacementControl> placementControls =
            AdCachePlacementControls.placementControls;

    public final Object lock = new Object();

    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built instance to
     * other threads.
     */
    public static volatile AdResponseCache instance;

    public static AdResponseCache getInstance() {
        if (instance == null) {
            synchronized (AdResponseCache.class) {
                if (instance == null) {
                    instance = new AdResponseCache();
                }
            }
        }
        return instance;
    }

    public final ArrayList<AdResponse> responses;

    public AdResponseCache() {
        responses = new ArrayList<>();
    }

    /**
     * Lists price and id for every matching response, whatever its status or shown state.
     */
    public ArrayList<Pair<Double, String>> getPricedResponses(AdRequestParameters parameters) {
        synchronized (lock) {
            ArrayList<Pair<Double, String>> pricedResponses = new ArrayList<>();
            for (AdResponse response : responses) {
                if (parameters.isParametersMatched(response.getAdRequestParameters()) ){
                    pricedResponses.add(new Pair<>(response.getPrice(), response.responseId));
                }
            }
            return pricedResponses;
        }
    }

    public List<AdResponse> getIdleResponses(AdRequestParameters parameters) {
        synchronized (lock) {
            final ArrayList<AdResponse> list = new ArrayList<>();
            for (final AdResponse adResponse : responses) {
                if (adResponse.getStatus() == d_2.Idle
                        && parameters.isParametersMatched(adResponse.getAdRequestParameters())) {
                    list.add(adResponse);
                }
            }
            // Matches are sorted with the a_2(8) comparator and cut to the placement's retain
            // count; a missing control or a count of 0 or less means 2, so three matches with no
            // control give the first two.
            if (list.isEmpty()) {
                return list;
            } else {
                Collections.sort(list, new androidx.viewpager.widget.a_2(8));
                AdCachePlacementControl placementControl = placementControls.get(parameters.getAdsType().getName());
                int retainCount = placementControl != null ? placementControl.getMaxRetainCount() : 0;
                retainCount = retainCount <= 0 ? 2 : retainCount;
                return list.subList(0, Math.min(retainCount, list.size()));
            }
        }
    }

    public void removeResponse(AdResponse adResponse) {
        // The cached flag is cleared before the lock is taken; removing a response not in the list
        // leaves the list unchanged.
        io.bidmachine.core.a_2.b("AdResponseManager", new LazyAdResponseMessage(17, adResponse));
        adResponse.setCached(false);
        synchronized (lock) {
            responses.remove(adResponse);
        }
    }

    public AdResponse takeBestResponse(AdRequestParameters parameters) {
        synchronized (lock) {
            AdResponse bestResponse = null;
            AdCachePlacementControl placementControl = placementControls.get(parameters.getAdsType().getName());
            int retainCount = placementControl != null ? placementControl.getMaxRetainCount() : 0;
            retainCount = retainCount <= 0 ? 2 : retainCount;

            int busyCount = 0;
            AdResponse oldestBusyResponse = null;

            for (AdResponse response : responses){
                // Shown or non-matching responses are never candidates; among Idle ones only a
                // strictly higher price replaces the pick, so ties keep the earlier entry.
                if (response.wasShown() || !parameters.isParametersMatched(response.getAdRequestParameters())) {
                    continue;
                }

                if (response.getStatus() == d_2.Idle) {
                    if (bestResponse == null || response.getPrice() > bestResponse.getPrice()) {
                        bestResponse = response;
                    }
                } else if (response.getStatus() == d_2.Busy) {
                    busyCount++;

                    if (oldestBusyResponse == null) {
                        oldestBusyResponse = response;
                    }

                    // With retainCount 2, the second Busy match reclaims the first one found: its
                    // requests are expired and cleared, it becomes Idle, and it becomes the pick
                    // when its price is equal or higher. This happens even if the method later
                    // returns null.
                    if (busyCount >= retainCount) {
                        oldestBusyResponse.expireAdRequests(null);
                        oldestBusyResponse.clearAdRequestList();
                        oldestBusyResponse.setStatus(d_2.Idle);

                        if ( bestResponse == null || oldestBusyResponse.getPrice() >= bestResponse.getPrice() ){
                            bestResponse = oldestBusyResponse;
                        }
                    }
                }
            }

            // A pick below the price floor is not handed out, marked or moved.
            if (bestResponse == null || !parameters.isPricePassedByPriceFloor(bestResponse.getPrice())) {
                return null;
            }
            bestResponse.setCached(true);
            bestResponse.setStatus(d_2.Busy);
            io.bidmachine.core.a_2.b("AdResponseManager", new LazyAdResponseMessage(19, bestResponse));
            // Moving the pick to the end keeps recently taken responses last, so a later scan
            // meets longer-held Busy entries first.
            responses.remove(bestResponse);
            responses.add(bestResponse);
            return bestResponse;
        }
    }
}
