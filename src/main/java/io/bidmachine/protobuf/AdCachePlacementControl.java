package io.bidmachine.protobuf;

/**
 * The init response's cache control for one placement.
 */
public final class AdCachePlacementControl {

    public int maxCacheSize;

    public int getMaxCacheSize() {
        return maxCacheSize;
    }
}
