/*
 * Passes a payment result to the request's own callback first. It then logs a MACPay metric in the
 * MAC category when the SDK has a metrics logger.
 */
package app.spay

import spay.sdk.api.PaymentResult
import spay.sdk.api.model.SPaymentRequest
import spay.sdk.PaymentSdk

internal class PaymentResultCallback(
    private val request: SPaymentRequest,
    private val paymentSdk: PaymentSdk
) : (PaymentResult) -> Unit {
    override fun invoke(result: PaymentResult) {
        request.callback.invoke(result)
        paymentSdk.metricsLogger?.log(
            MetricEvent(
                action = ToolAction.MACPay,
                actionType = EventCategory.MAC
            )
        )
    }
}
