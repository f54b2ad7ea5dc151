package spay.sdk.domain.model.response

/** The payment session: its id and the bank app's sign-in link. */
data class SessionIdResponseBody(val sessionId: String? = null, val deeplink: String? = null)
