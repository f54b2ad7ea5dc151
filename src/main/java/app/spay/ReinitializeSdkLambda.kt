/*
 * Reports a ConfigError through the merchant config's initializationResult callback when the SDK
 * is being reinitialized.
 */
package app.spay

import spay.sdk.SPaySdkApp
import spay.sdk.api.InitializationResult

internal class ReinitializeSdkLambda(
    private val sdkApp: SPaySdkApp,
) : () -> Unit {

    override fun invoke() {
        // A null sdkInitConfig throws SdkExceptions.merchantOptionsNull, so the callback below is
        // reached only when a config is present.
        val config = (sdkApp.sPaySdkMerchantOptionsRepository as SdkInitHolder).sdkInitConfig
            ?: throw SdkExceptions.merchantOptionsNull
        config.initializationResult.invoke(
            InitializationResult.ConfigError(
                "SPaySdkApp initialize with exception : merchantConfig is null on reinitialization. Please initialize SDK again.",
            ),
        )
    }
}
