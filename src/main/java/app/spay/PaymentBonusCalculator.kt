/*
 * Chooses a bonus count for a payment from two sources in order. When the ONE_OF feature level is
 * present and the current strategy is PayWithBonuses, it uses the response's precalculated
 * bonuses. Otherwise, when S_BONUSES is enabled and the strategy's tool type is not
 * PAYMENT_ACCOUNTS, it uses the tool's precalculateBonuses. A missing or zero order amount gives
 * 0.
 */
package app.spay

import spay.sdk.api.SPaymentTool
import spay.sdk.domain.model.PayStrategy
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody
import spay.sdk.domain.model.response.spasibo.SpasiboBonusesResponseBody

// Calculates the number of payment bonuses to apply for a given card/tool and bonuses response
class PaymentBonusCalculator(
    private val viewModel: PaymentConfig,
    private val paymentContext: PageRepository
) {
    operator fun invoke(
        tool: ListOfCardsResponseBody.PaymentToolInfo.Tool?,
        bonuses: SpasiboBonusesResponseBody?,
        isDeducted: Boolean,
        orderInfo: ListOfCardsResponseBody?
    ): Int {
        // A missing amount counts as 0, which turns off both bonus sources.
        val orderAmount = orderInfo?.orderInfo?.orderAmount?.amount ?: 0L
        val isTransactionAmountZero = orderAmount == 0L
        val isUtys = BaseCollector.hasLevel(viewModel.features, FeatureLevel.ONE_OF)
        val isPayWithBonuses =
            isUtys && ((viewModel.pageRepository as PaymentScreenViewModel).payStrategyFlow.state.value is PayStrategy.PayWithBonuses)
        // The cast runs only when the flag is on; the strategy value must then be a non-null
        // PayStrategy or it throws.
        val isSber = BaseCollector.isEnabled(viewModel.features, FeatureFlag.S_BONUSES, null) &&
            ((paymentContext as PaymentScreenViewModel).payStrategyFlow.state.value as PayStrategy).toolType != SPaymentTool.PAYMENT_ACCOUNTS
        val precalData = bonuses?.precalculateBonusesInfo
        val precalculatedBonuses = if (!isDeducted) {
            precalData?.bonusesWithoutDeduction
        } else {
            precalData?.bonusesIsDeducted
        }
        val utysBonuses = if (isPayWithBonuses && !isTransactionAmountZero) {
            precalculatedBonuses ?: 0
        } else null
        // The bonuses-mode result wins even when it fell back to 0; for example, amount 500 with
        // no precalculated data returns 0 without consulting the tool.
        if (utysBonuses != null) return utysBonuses
        val precalculateBonuses = BaseCollector.orZero(tool?.precalculateBonuses)
        val sberBonuses = if (isSber && !isTransactionAmountZero) {
            precalculateBonuses
        } else null
        return sberBonuses ?: 0
    }
}
