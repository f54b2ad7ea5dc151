/*
 * Suspend function that pulls the card list out of an order screen response, yielding null if the
 * response is null.
 */
package app.spay

import spay.sdk.domain.model.response.OrderScreenDataResponse
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

internal class CardsResponseLambda : suspend (OrderScreenDataResponse?) -> ListOfCardsResponseBody? {

    override suspend fun invoke(response: OrderScreenDataResponse?) = response?.listOfCardsResponseBody
}
