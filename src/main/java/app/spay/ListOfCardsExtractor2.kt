/*
 * Suspend lambda that returns the card-list body, or null for a null response.
 */
package app.spay

import spay.sdk.domain.model.response.OrderScreenDataResponse

val listOfCardsExtractor2: suspend (OrderScreenDataResponse?) -> Any? = { it?.listOfCardsResponseBody }
