/*
 * Starts payment with the given tool only when the payment screen's current strategy is not
 * PayWithBinding; otherwise it does nothing.
 */
package app.spay

import spay.sdk.domain.model.PayStrategy
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

class PayWithToolCoroutine(
    private val viewModel: BnplViewModel,
    private val tool: ListOfCardsResponseBody.PaymentToolInfo.Tool,
    private val allowBiometryOnly: Boolean,
) {

    suspend fun payWithTool() {
        // Throws ClassCastException if screenViewModel is not a PaymentScreenViewModel.
        val currentPayStrategy = (viewModel.screenViewModel as PaymentScreenViewModel)
            .payStrategyFlow.value

        if (currentPayStrategy !is PayStrategy.PayWithBinding) {
            BnplViewModel.startToolPayment(viewModel, tool, allowBiometryOnly)
        }
    }
}
