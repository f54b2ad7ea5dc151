/*
 * Suspending callable returning a response's card list body, or null when the response itself is
 * null.
 */
package app.spay

import spay.sdk.domain.model.response.OrderScreenDataResponse
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

class ListOfCardsExtractor {

    suspend operator fun invoke(response: OrderScreenDataResponse?): ListOfCardsResponseBody? {
        return response?.listOfCardsResponseBody
    }
}
