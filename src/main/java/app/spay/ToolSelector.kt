/*
 * Builds a payment-tool view model from a card list. The tool whose card number equals the
 * selected tool's is chosen, or else the list's first tool. It then goes to
 * PaymentToolViewModelFactory with flags read through the owner's analytics tracker.
 */
package app.spay

import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

/** Picks the tool matching the selected card (or the first tool) and builds its view model. */
class ToolSelector(private val owner: BnplViewModel) {
    /**
     * Additional cards show only if COMPOUND_WALLET is on and the found tool has more than 0 of
     * them; a null tool counts as 0. The close button is always hidden.
     */
    suspend fun select(body: ListOfCardsResponseBody, selectedTool: ListOfCardsResponseBody.PaymentToolInfo.Tool) =
        findSelectedTool(body, selectedTool).let { tool ->
            PaymentToolViewModelFactory.buildPaymentToolViewModel(
                isCardBalanceFeatureEnabled = isFeatureEnabled(owner.analyticsTracker, FeatureFlag.CARD_BALANCE, null),
                isShowAdditionalCardsFeatureEnabled = isFeatureEnabled(owner.analyticsTracker, FeatureFlag.COMPOUND_WALLET, null) &&
                    (tool?.countAdditionalCards ?: 0) > 0,
                isCloseButtonVisible = false,
                selectedTool = tool,
            )
        }

    /**
     * Gives null only when toolList is null; an empty list makes first() throw. Example: no match
     * in [A, B] returns A.
     */
    private fun findSelectedTool(
        body: ListOfCardsResponseBody,
        selectedTool: ListOfCardsResponseBody.PaymentToolInfo.Tool,
    ): ListOfCardsResponseBody.PaymentToolInfo.Tool? =
        body.paymentToolInfo.toolList?.firstOrNull { it.cardNumber == selectedTool.cardNumber }
            ?: body.paymentToolInfo.toolList?.first()
}
