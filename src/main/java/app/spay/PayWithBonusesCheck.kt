/*
 * Predicate that is true when the current strategy is PayWithBonuses and the ONE_OF feature is
 * enabled, or when the current tool type is PAYMENT_ACCOUNTS.
 */
package app.spay

import spay.sdk.api.SPaymentTool
import spay.sdk.domain.model.PayStrategy

internal class PayWithBonusesCheck(private val paymentScreen: PageRepository, private val cardList: CardListViewModel) : () -> Boolean {
	override fun invoke(): Boolean {
		// paymentScreen is cast to PaymentScreenViewModel; any other PageRepository throws
		// ClassCastException.
		val s = (paymentScreen as PaymentScreenViewModel).payStrategyFlow.value
        val ps = s == PayStrategy.PayWithBonuses && BaseCollector.isFeatureEnabled(cardList.resultHandler, FeatureLevel.ONE_OF)
		// A null strategy gives a null toolType, which is not PAYMENT_ACCOUNTS, so the result is
		// false.
		if (ps || (paymentScreen as PaymentScreenViewModel).payStrategyFlow.value?.toolType == SPaymentTool.PAYMENT_ACCOUNTS) {
			return true
		}
		return false
	}
}
