package io.bidmachine.iab.mraid;

/**
 * The MRAID script that the init response gives (null: none).
 */
public final class MraidSettings {

    public static volatile String mraidJs;

    private MraidSettings() {
    }
}
