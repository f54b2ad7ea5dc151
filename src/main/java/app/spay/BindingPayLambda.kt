/*
 * Starts a card binding payment. It builds a request from the session ID and sends it on the IO
 * dispatcher to the use case that matches the binding strategy's feature version.
 */
package app.spay

import kotlinx.coroutines.Dispatchers
import spay.sdk.domain.model.PayStrategy
import spay.sdk.domain.model.request.PayBindingRequestBody

internal suspend fun BnplViewModel2.bindingPay() {
    when (val strategy = (paymentInteractor as PaymentInteractorImpl).state.payStrategy.value) {
        is PayStrategy.PayWithBinding -> {
            val bindingResult = PayBindingRequestBody((paymentInteractor as PaymentInteractorImpl).getSessionId())
            // DEPRECATED goes to the older use case and MVP0 to the current one. Any other
            // version, or any other strategy, returns without sending a request.
            when (strategy.version) {
                PayStrategy.PayWithBinding.FeatureVersion.DEPRECATED -> deprecatedBindingPayUseCase.execute(bindingResult, Dispatchers.IO)
                PayStrategy.PayWithBinding.FeatureVersion.MVP0 -> bindingPayUseCase.execute(bindingResult, Dispatchers.IO)
                else -> return
            }
        }
        else -> return
    }
}
