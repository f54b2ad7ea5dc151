package io.bidmachine;

import java.util.concurrent.ConcurrentHashMap;

import io.bidmachine.protobuf.AdCachePlacementControl;

/**
 * The init response's cache controls by ad type name: the map that AdResponseCache reads, which
 * BidMachineSdk fills (split out of AdResponseCache, which waits for the ad pipeline).
 */
public final class AdCachePlacementControls {

    public static final ConcurrentHashMap<String, AdCachePlacementControl> placementControls =
            new ConcurrentHashMap<>();

    private AdCachePlacementControls() {
    }
}
