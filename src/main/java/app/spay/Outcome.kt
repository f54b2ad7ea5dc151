/*
 * A screen state with an optional selected card and an error flag, which default to null and
 * false.
 */
package app.spay

import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

data class Outcome(val state: BasePayState, val selectedCard: ListOfCardsResponseBody.PaymentToolInfo.Tool? = null, val isError: Boolean = false) {
    override fun toString(): String = "Outcome(state=$state, selectedCard=$selectedCard, isError=$isError)"
}
