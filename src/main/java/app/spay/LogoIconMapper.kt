/*
 * Flow collector that ignores the content of each ListOfCardsResponseBody and emits downstream a
 * MerchantLogoItem holding the SDK config's logo icon. A value of any other type fails the cast,
 * and a missing SDK config throws MissingConfigError.
 */
package app.spay

import kotlinx.coroutines.flow.FlowCollector
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

internal class LogoIconMapper(
    private val upstream: FlowCollector<Any?>,
    private val configRepository: BnplParams
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val response = value as ListOfCardsResponseBody
        val sdkConfig = configRepository.sdkConfig
        val config = sdkConfig ?: throw MissingConfigError
        val images = config.images
        val logoIcon = images.logoIcon
        val merchantLogoItem = MerchantLogoItem(logoIcon)
        upstream.emit(merchantLogoItem)
    }
}
