package spay.sdk.domain.model.response.paymentToken.errorResponse

/** The fraud monitor's verdict on a payment: the texts of the review, deny or block form it asks for. */
data class FraudMonCheckResult(val formParameters: FormParameters? = null) {
    data class FormParameters(
        val header: String? = null,
        val text: String? = null,
        val textDecline: String? = null,
        val buttonConfirmText: String? = null,
        val buttonDeclineText: String? = null
    )
}
