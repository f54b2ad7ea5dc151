package app.spay

import kotlinx.coroutines.delay
import spay.sdk.domain.model.HelperScenario
import spay.sdk.domain.model.PayStrategy

/**
 * After a short delay, chooses the next outcome from the current pay strategy
 * and the helper scenario, and sends it.
 */
class PayStrategyLambda(private val viewModel: PayStrategyViewModel) {

    suspend fun invokeSuspend() {
        // The strategy is read after the 350 ms wait, so any value set during the wait is the one
        // used.
        delay(350L)

        val owner = viewModel
        val outcomes = owner.outcomes
        val session = owner.session as PaymentSession
        val partsOnly = session.strategyState.strategy.value == PayStrategy.PayWithPartsOnly
        // The parts outcome is sent for PayWithPartsOnly, and for the BNPL scenario after the
        // strategy is switched to PartsStartPay.
        var outcome: Outcome = PartsPaymentOutcome
        if (!partsOnly) {
            if (session.helperScenario == HelperScenario.BNPL) {
                session.mutableStrategy.value = PayStrategy.PartsStartPay
            } else {
                outcome = RegularPaymentOutcome(owner.paymentDetails, false)
            }
        }
        (outcomes as OutcomeSinkImpl).handleEvent(outcome)
    }
}
