/*
 * Ends a payment flow. A registered callback gets the view model's cached result, or a newly
 * requested one if none is cached. SuccessState then goes to the back action unless the store
 * holds an ActionState, and finally any activity provider runs.
 */
package app.spay

import spay.sdk.api.PaymentResult

class PaymentResultLambda(
    private val viewModel: PaymentViewModel,
) {
    suspend operator fun invoke() {
        val callback = PaymentCallbackHolder.paymentCallback
        if (callback != null) {
            var result: PaymentResult? = viewModel.paymentResult
            if (result == null) {
                result = viewModel.requestPaymentResult()
            }
            callback.invoke(result)
        }
        if ((viewModel.store as PaymentStore).readOnlyState.stateFlow.value.state !is ActionState) {
            (viewModel.backAction as BackAction).handleEvent(SuccessState)
        }
        viewModel.activityProvider?.invoke()
    }
}
