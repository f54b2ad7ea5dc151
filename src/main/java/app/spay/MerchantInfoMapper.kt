/*
 * Turns each list-of-cards response into a merchant item and passes it downstream.
 */
package app.spay

import kotlinx.coroutines.flow.FlowCollector
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

class MerchantInfoMapper(val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any other value type throws ClassCastException here.
        val model = value as ListOfCardsResponseBody
        // Missing merchant info gives an empty name and a null logo.
        downstream.emit(MerchantInfoItem(DateText(model.merchantInfo?.merchantName ?: ""), model.merchantInfo?.merchantLogoUrl))
    }
}
