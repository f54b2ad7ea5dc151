package spay.sdk.domain.model.response

/** The SDK's remote configuration: per stand, the bank app's sign-in link (both hidden). */
data class SPaySdkConfig(val schemas: List<Schema?>? = null) {
    data class Schema(val stand: String? = null, val bankAppAuthUri: String? = null)
}
