/*
 * Formats the order total for display, and when bonuses apply it shows both the discounted and the
 * original amount.
 */
package app.spay

import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

class OrderAmountLambda(
    val amount: Long,
    val cardsResponse: ListOfCardsResponseBody,
    val bonusSettings: SpasiboBonusesState
) {
    suspend operator fun invoke(): OrderAmountState {
        val amountData = cardsResponse.orderInfo.orderAmount
        val currencyAmount = amountData?.amount
        // A missing orderAmount or a zero amount counts as empty, which leaves only the plain
        // amount. This check only gates the branch; the displayed figures come from the amount
        // constructor value.
        val isEmpty = (currencyAmount ?: 0L) == 0L
        val currency = amountData?.currency ?: ""
        val bonusAmount = bonusSettings.bonusesToSpend

        return if (bonusAmount != null && !isEmpty) {
            // Example: amount 1000 with 300 bonuses gives 700, shown alongside 1000. With 1200
            // bonuses the discount clamps to 0.
            val discount = amount - bonusAmount.toLong()
            val discountFormatted = SpayUtils.formatCurrency(
                if (discount >= 0) discount else 0L,
                currency
            )
            val originalFormatted = SpayUtils.formatCurrency(amount, currency)
            OrderAmountState(discountFormatted, originalFormatted)
        } else {
            val amountFormatted = SpayUtils.formatCurrency(amount, currency)
            OrderAmountState(amountFormatted, null)
        }
    }
}
