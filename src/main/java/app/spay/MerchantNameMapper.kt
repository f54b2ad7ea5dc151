/*
 * Maps a card list body to display text for the merchant name.
 */
package app.spay

import com.jalrorel.game.free.superfarmers.R

import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

class MerchantNameMapper(
    private val source: MerchantDisplayConfig
) : suspend (ListOfCardsResponseBody) -> SpayResult {

    /**
     * When the name is hidden, yields a resource result with no format arguments. Otherwise yields
     * the name, or an empty string if either the merchant info or its name is null.
     */
    override suspend fun invoke(body: ListOfCardsResponseBody): SpayResult =
        if (source.isMerchantNameHidden()) Resource(R.string.spay_empty_string, emptyList())
        else DateText(body.merchantInfo?.merchantName.orEmpty())
}
