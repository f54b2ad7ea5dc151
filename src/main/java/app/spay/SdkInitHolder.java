/*
 * Mutable PaymentState holding an SDK init config, null until a caller assigns it.
 */
package app.spay;

import spay.sdk.api.SPaySdkInitConfig;

public final class SdkInitHolder implements PaymentState {
    public SPaySdkInitConfig sdkInitConfig;
}
