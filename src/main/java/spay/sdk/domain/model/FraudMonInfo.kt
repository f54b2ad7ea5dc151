package spay.sdk.domain.model

/** The fraud-monitoring details of the last payment attempt. */
data class FraudMonInfo(val formUrl: String? = null)
