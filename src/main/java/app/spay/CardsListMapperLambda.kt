/*
 * Returns the order's cards response body, or null for a null order.
 */
package app.spay

import spay.sdk.domain.model.response.OrderScreenDataResponse

class CardsListMapperLambda(private val order: OrderScreenDataResponse?) {
    operator fun invoke(): Any? {
        return order?.listOfCardsResponseBody
    }
}
