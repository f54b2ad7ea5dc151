/*
 * Lists the supported store platforms, each with a display name and a billing name, and resolves
 * either name back to its constant.
 */
package games.my.mrgs;

import androidx.annotation.NonNull;

/**
 * User platform.<br>
 * Use it for proper platform identification, especially for payment tracking information.
 * */
public enum MRGSPlatform {
    AMAZON("Amazon", "amazon"),
    ANDROID("Android", "google"),
    HUAWEI("Huawei", "huawei"),
    SAMSUNG("Samsung", "samsung"),
    FACEBOOK_CLOUD("FacebookCloud", "facebook-cloud"),
    RSTORE("RStore", "rstore"),
    ONESTORE("Onestore", "onestore"),
    CATAPPULT("Catappult", "catappult"),;

    public final String platformName;
    public final String billingName;

    MRGSPlatform(String platformName, String billingName) {
        this.platformName = platformName;
        this.billingName = billingName;
    }

    @NonNull
    public static MRGSPlatform from(@NonNull final String name) throws IllegalArgumentException {
        // Both names are compared exactly and case-sensitively, so "Android" and "google" both
        // resolve to ANDROID, while "android" or an unknown name throws.
        for (final MRGSPlatform platform : MRGSPlatform.values()) {
            if (platform.platformName.equals(name) || platform.billingName.equals(name)) {
                return platform;
            }
        }
        throw new IllegalArgumentException("Unknown platform/billing name: " + name);
    }
}
