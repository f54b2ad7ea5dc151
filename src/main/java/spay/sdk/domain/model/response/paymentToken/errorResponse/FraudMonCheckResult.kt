package spay.sdk.domain.model.response.paymentToken.errorResponse

/**
 * The fraud monitor's verdict on a payment: which form it asks for ([actionCode]: DENY for the deny form)
 * and the texts of the review, deny or block form.
 */
data class FraudMonCheckResult(val actionCode: String? = null, val formParameters: FormParameters? = null) {
    data class FormParameters(
        val header: String? = null,
        val text: String? = null,
        val textDecline: String? = null,
        val buttonConfirmText: String? = null,
        val buttonDeclineText: String? = null
    )
}
