package app.spay

import spay.sdk.domain.model.response.OrderScreenDataResponse

// Mapper: OrderScreenDataResponse.listOfCardsResponseBody, null when the response is absent
class OrderCardsMapper(private val order: OrderScreenDataResponse?) {
    /**
     * The safe call gives null rather than throwing when order is null.
     */
    operator fun invoke(): Any? = order?.listOfCardsResponseBody
}
