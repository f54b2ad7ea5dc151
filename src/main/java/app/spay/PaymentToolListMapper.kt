/*
 * Reads the payment tool list from a cards body, giving null when any link is missing.
 */
package app.spay

import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

// Mapper: listOfCardsResponseBody?.paymentToolInfo?.toolList
class PaymentToolListMapper(private val cardsBody: ListOfCardsResponseBody?) {
    operator fun invoke(): Any? = cardsBody?.paymentToolInfo?.toolList
}
