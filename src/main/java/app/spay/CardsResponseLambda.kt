package app.spay

import spay.sdk.domain.model.response.OrderScreenDataResponse

private class CardsResponseLambda {

    /**
     * Returns null when the response itself is null.
     */
    suspend operator fun invoke(response: OrderScreenDataResponse?) = response?.listOfCardsResponseBody
}
