package app.spay

/** How far the payment has got. */
data class PaymentProgress(val step: Int = 0)
