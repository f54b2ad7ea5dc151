package app.spay

/** What the bank's sign-in returned: whether it passed, and its state, nonce and authorisation code. */
data class SidAuthResult(
    val isSuccess: Boolean? = null,
    val state: String? = null,
    val nonce: String? = null,
    val authCode: String? = null,
)

/** The bank app's sign-in as the payment flow sees it. */
data class BankAuthResult(
    val sidResult: SidAuthResult? = null,
    val isAuthSuccess: Boolean,
    val errorMessage: String? = null,
)
