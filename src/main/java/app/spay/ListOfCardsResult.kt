/*
 * BaseSdkContainer subtype that wraps a ListOfCardsResponseBody as a single value.
 */
package app.spay

import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

internal data class ListOfCardsResult(val listOfCardsResponseBody: ListOfCardsResponseBody) :
    app.spay.BaseSdkContainer()
