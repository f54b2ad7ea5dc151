/*
 * Holds the authorization value and request body for a list-of-cards fetch; toString labels them
 * GetListOfCardsUseCaseRequestParams.
 */
package app.spay

import spay.sdk.domain.model.request.ListOfCardsRequestBody

data class ListOfCardsRequestParams(
    val authorization: String,
    val listOfCardsRequestBody: ListOfCardsRequestBody
) {
    override fun toString(): String =
        "GetListOfCardsUseCaseRequestParams(authorization=$authorization, listOfCardsRequestBody=$listOfCardsRequestBody)"
}
