/*
 * Builds two int tables once, when the class loads, indexed by enum ordinal. They turn a
 * FeatureVersion or SPaymentTool constant into a small case number.
 */
package app.spay;

import spay.sdk.api.SPaymentTool;
import spay.sdk.domain.model.PayStrategy;

// Ordinal lookup tables for switches over PayWithBinding.FeatureVersion and SPaymentTool.
public abstract class PaymentSwitchMaps {
    public static final int[] $SwitchMap$spay$sdk$domain$model$PayStrategy$PayWithBinding$FeatureVersion;
    public static final int[] $SwitchMap$spay$sdk$api$SPaymentTool;

    static {
        // Table size equals the enum's constant count, so every ordinal is a valid index.
        // Constants not listed here, such as any FeatureVersion other than DEPRECATED and MVP0,
        // keep the default value 0.
        int[] featureVersionMap = new int[PayStrategy.PayWithBinding.FeatureVersion.values().length];
        try {
            // Catching NoSuchFieldError lets the table still be built if this constant is absent
            // from the enum at run time, leaving that slot unset.
            featureVersionMap[PayStrategy.PayWithBinding.FeatureVersion.DEPRECATED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            featureVersionMap[PayStrategy.PayWithBinding.FeatureVersion.MVP0.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$spay$sdk$domain$model$PayStrategy$PayWithBinding$FeatureVersion = featureVersionMap;
        int[] toolMap = new int[SPaymentTool.values().length];
        try {
            // CARDS maps to 1 and PAYMENT_ACCOUNTS to 2, so a switch on toolMap[tool.ordinal()]
            // can branch on those numbers.
            toolMap[SPaymentTool.CARDS.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            toolMap[SPaymentTool.PAYMENT_ACCOUNTS.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$spay$sdk$api$SPaymentTool = toolMap;
    }
}
