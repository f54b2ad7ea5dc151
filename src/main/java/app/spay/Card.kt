package app.spay

import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

/** A card of the user's list: the payment tool that the list of cards answers. */
typealias Card = ListOfCardsResponseBody.PaymentToolInfo.Tool
