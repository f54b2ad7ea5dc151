/*
 * Decides whether the payment tool amount is within the order amount, using the latest card list,
 * the selected binding, the order info and the SDK config. The result is a Boolean computed in one
 * pass. Nothing suspends, and each invoke runs a fresh instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.spay

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import spay.sdk.api.SPaySdkInitConfig
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

class PaymentEligibilityLambda(
    @JvmField val state: PaymentScreenViewModelState,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        PaymentEligibilityLambda(state, completion as Continuation<Any?>)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        PaymentEligibilityLambda(state, p2 as Continuation<Any?>?).invokeSuspend(Result.success(Unit))

    // True when the card amount fits the order amount and the helper is off
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        val cards = (state.cardsSource as CardsRepository).cards.value as ListOfCardsResponseBody?
        var orderAmount: Long? = null
        val toolList: Collection<*>? = cards?.paymentToolInfo?.toolList
        var eligible = false
        // An absent or empty tool list gives false without reading the binding or the config.
        if (toolList != null && !toolList.isEmpty()) {
            val bindingSource = state.bindingSource
            val cardsSource = state.cardsSource
            val selectedCard = ((bindingSource as BindingRepository).bindingState.state.value as Outcome).selectedCard
            var amount: Long? = selectedCard?.amountData?.amount
            val noAmount = 0L
            val toolAmount: Long
            // The amount is taken from the selected card first, then from the first priority card,
            // then from the first tool, and finally defaults to 0.
            if (amount == null) {
                val repository = cardsSource as CardsRepository
                val currentCards = repository.cards.value as ListOfCardsResponseBody?
                amount = currentCards?.paymentToolInfo?.toolList
                    ?.firstOrNull { it.priorityCard }
                    ?.amountData?.amount
                if (amount == null) {
                    val latestCards = repository.cards.value as ListOfCardsResponseBody?
                    val firstAmount: Long? = latestCards?.paymentToolInfo?.toolList?.get(0)?.amountData?.amount
                    toolAmount = firstAmount ?: 0L
                } else {
                    toolAmount = amount
                }
            } else {
                toolAmount = amount
            }
            val orderCards = (state.cardsSource as CardsRepository).cards.value as ListOfCardsResponseBody?
            if (orderCards != null) {
                val orderInfo = orderCards.orderInfo
                if (orderInfo != null) {
                    val orderAmountData = orderInfo.orderAmount
                    if (orderAmountData != null) {
                        // The order amount is widened with toLong before the comparison.
                        orderAmount = orderAmountData.amount.toLong()
                    }
                }
            }
            // A missing order amount counts as 0, so in that case only a tool amount of 0 or less
            // passes. For example, a tool amount of 5000 against an order of 4000 fails, while
            // 3000 against 4000 passes.
            if (toolAmount <= (orderAmount ?: noAmount)) {
                // The config is read only after the amount check passes, and a null config throws
                // MerchantOptionsNullException instead of returning false.
                val sdkConfig: SPaySdkInitConfig = (state.config as ConfigHolder).sdkConfig
                    ?: throw MerchantOptionsNullException.INSTANCE
                // Both the helper setting and air mode must be off for the result to be true.
                if (!sdkConfig.helperConfig.isHelperEnabled && !state.flag.isAirMode()) {
                    eligible = true
                }
            }
        }
        return eligible
    }
}
