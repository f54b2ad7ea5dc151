package spay.sdk.api

/** What the SDK hands back to the merchant app when the payment ends. */
sealed class PaymentResult {
    data class Error(val merchantUserId: String?, val paymentId: String?, val merchantError: MerchantError) : PaymentResult()
}

/** Why the payment could not be made. */
sealed class MerchantError(val description: String) {
    class UnexpectedError(description: String) : MerchantError(description)
}
