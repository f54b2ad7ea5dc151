/*
 * Holds a lookup indexed by PayWithBinding.FeatureVersion ordinal: DEPRECATED gives 1, MVP0 gives
 * 2, and every other constant stays 0.
 */
package app.spay;

import spay.sdk.domain.model.PayStrategy;

public abstract class FeatureVersionMapping {
    public static final int[] $SwitchMap$spay$sdk$domain$model$PayStrategy$PayWithBinding$FeatureVersion;

    static {
        int[] mapping = new int[PayStrategy.PayWithBinding.FeatureVersion.values().length];
        // Each entry has its own try, so a constant absent at runtime leaves 0 instead of failing
        // class initialisation.
        try {
            mapping[PayStrategy.PayWithBinding.FeatureVersion.DEPRECATED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PayStrategy.PayWithBinding.FeatureVersion.MVP0.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$spay$sdk$domain$model$PayStrategy$PayWithBinding$FeatureVersion = mapping;
    }

    public FeatureVersionMapping() {
    }

}
