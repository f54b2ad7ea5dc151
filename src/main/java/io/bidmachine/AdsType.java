package io.bidmachine;

/**
 * The ad types; getName is the key of the init response's placement controls.
 */
public enum AdsType {
    Banner("banner"),
    Interstitial("interstitial"),
    Rewarded("rewarded"),
    Native("native");

    private final String name;

    AdsType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
