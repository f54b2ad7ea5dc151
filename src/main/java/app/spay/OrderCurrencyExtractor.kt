/*
 * Reads the order amount's currency from screen data, yielding null if any link in the chain is
 * null.
 */
package app.spay

import spay.sdk.domain.model.response.OrderScreenDataResponse

class OrderCurrencyExtractor(
    private val screenDataResponse: OrderScreenDataResponse?,
) {
    fun getCurrency() = screenDataResponse
        ?.listOfCardsResponseBody
        ?.orderInfo
        ?.orderAmount
        ?.currency
}
