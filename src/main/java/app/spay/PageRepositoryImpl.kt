package app.spay

import kotlinx.coroutines.flow.MutableStateFlow
import inject.ValueProvider
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

/**
 * The payment session's data for the screens: the order's cards, the pay-in-parts plan and
 * whether a request is running. The payment API is built on the SDK's host with the first request.
 */
class PageRepositoryImpl(val retrofit: ValueProvider<*>) : PageRepository {
    val cardsState = MutableStateFlow<ListOfCardsResponseBody?>(null)
    val bnplResponseState = MutableStateFlow<Any?>(null)
    val progressFlow = MutableStateFlow(false)
}
