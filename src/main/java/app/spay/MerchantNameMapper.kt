package app.spay

import com.jalrorel.game.free.superfarmers.R

import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

class MerchantNameMapper(
    private val source: MerchantDisplayConfig
) {

    suspend operator fun invoke(body: ListOfCardsResponseBody): Any =
        if (source.isMerchantNameHidden()) Resource(R.string.spay_empty_string, emptyList())
        else DateText(body.merchantInfo?.merchantName.orEmpty())
}
