/*
 * Builds the view model for the payment tool shown on the payment screen from a card list
 * response, the screen's current pay strategy and feature flags from the payment config. The tool
 * is chosen by card number, and balance, extra-card count and arrow visibility are derived for the
 * factory call.
 */
package app.spay

import spay.sdk.api.SPaymentTool
import spay.sdk.domain.model.PayStrategy
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

class PaymentToolResolver(
    private val paymentConfig: PaymentConfig,
    private val viewModel: PaymentScreenViewModel,
) {
    fun resolve(
        response: ListOfCardsResponseBody,
        paymentToolType: ListOfCardsResponseBody.PaymentToolInfo.Tool
    ): PaymentToolViewModel? {
        // Falls back to the first tool when no card number matches; an empty list makes first()
        // throw, and a null list gives a null tool.
        val selectedTool = response.paymentToolInfo.toolList?.firstOrNull {
            it.cardNumber == paymentToolType.cardNumber
        } ?: response.paymentToolInfo.toolList?.first()

        val isBalanceVisible = FeatureToggles.isEnabled(paymentConfig.features, FeatureFlag.CARD_BALANCE, null)

        // Needs the compound wallet flag and at least one extra card; a missing count counts as 0.
        val isMultiCardVisible = FeatureToggles.isEnabled(paymentConfig.features, FeatureFlag.COMPOUND_WALLET, null) &&
                (selectedTool?.countAdditionalCards ?: 0) > 0

        // Reads the strategy's current value; both casts throw ClassCastException for any other
        // view model implementation or value type.
        val payStrategy = (viewModel as PaymentScreenViewModelImpl).payStrategyFlow.stateFlow.value
        val isPaymentAccountsFeatureDisabled = (payStrategy as PayStrategy).toolType == SPaymentTool.PAYMENT_ACCOUNTS

        return PaymentToolViewModelFactory.buildPaymentToolViewModel(
            showBalance = isBalanceVisible,
            showCardCount = isMultiCardVisible,
            showArrow = isPaymentAccountsFeatureDisabled,
            paymentTool = selectedTool
        )
    }
}
