package io.bidmachine.iab.vast;

/**
 * How many VAST videos the cache keeps.
 */
public final class VastSettings {

    public static volatile int cacheSizeLimit = 5;

    private VastSettings() {
    }
}
