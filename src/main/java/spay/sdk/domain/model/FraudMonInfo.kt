package spay.sdk.domain.model

/** The fraud-monitoring details of the last payment attempt: the user's answer to the review (CONFIRMED_GENUINE). */
data class FraudMonInfo(val status: String? = null)
