package spay.sdk.domain.model.response

/** The payment session: its id, the bank app's sign-in link and the bank's user it is signed in as. */
data class SessionIdResponseBody(val sessionId: String? = null, val deeplink: String? = null, val userInfo: UserInfo? = null)
