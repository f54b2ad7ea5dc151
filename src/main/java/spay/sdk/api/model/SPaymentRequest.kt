package spay.sdk.api.model

import spay.sdk.api.PaymentResult

/** A merchant's payment request: where the result goes. */
class SPaymentRequest(val callback: (PaymentResult) -> Unit)
