/*
 * Adapts a merchant logo collector to take card list responses, forwarding each as an item whose
 * URL is null when merchant info or logo is absent.
 */
package app.spay

import kotlinx.coroutines.flow.FlowCollector
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

class MerchantLogoCollector(
    val upstream: FlowCollector<MerchantLogoItem>
) : FlowCollector<ListOfCardsResponseBody> {

    override suspend fun emit(value: ListOfCardsResponseBody) {
        val url = value.merchantInfo?.merchantLogoUrl
        upstream.emit(MerchantLogoItem(imageUrl = url))
    }
}
