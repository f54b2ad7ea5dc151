/*
 * Maps each FeatureVersion ordinal to a small case number for switch statements: DEPRECATED maps
 * to 1, MVP0 to 2, and any other constant to 0. Each entry is guarded by catching
 * NoSuchFieldError, so a constant missing at runtime leaves its slot at 0.
 */
package app.spay;

import spay.sdk.domain.model.PayStrategy;

public abstract class FeatureVersionSwitchMap {
    public static final int[] $SwitchMap$spay$sdk$domain$model$PayStrategy$PayWithBinding$FeatureVersion;

    static {
        int[] map = new int[PayStrategy.PayWithBinding.FeatureVersion.values().length];
        try {
            map[PayStrategy.PayWithBinding.FeatureVersion.DEPRECATED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[PayStrategy.PayWithBinding.FeatureVersion.MVP0.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$spay$sdk$domain$model$PayStrategy$PayWithBinding$FeatureVersion = map;
    }
}
