/*
 * Requests the SDK config from the data source and returns its payload, or null for a failure
 * response.
 */
package app.spay

import common.ConfigCollector
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.SPaySdkConfig

class ConfigFetcher(
    collector: ConfigCollector,
    val dataSource: SpayMarker
) : ConfigProvider {

    suspend fun fetchConfig(): SPaySdkConfig? {
        val response = dataSource.requestConfig()
        // Success data is cast to SPaySdkConfig without a check.
        return when (response) {
            is ContentResponse.Success -> response.data as SPaySdkConfig
            is ContentResponse.Failure -> null
        }
    }
}
