/*
 * Caches the SDK init config into preferences through the SPaySdkApp instance.
 */
package app.spay

import spay.sdk.SPaySdkApp
import spay.sdk.api.SPaySdkInitConfig

suspend fun initCacheConfig(
    x: SPaySdkApp,
    config: SPaySdkInitConfig
) {
    with(x) {
        cacheConfigToPreferences(config)
    }
}
