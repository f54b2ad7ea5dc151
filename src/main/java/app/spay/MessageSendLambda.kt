/*
 * Sets the loading flag, then navigates with the received QR token string and the current state.
 */
package app.spay

class MessageSendLambda(val viewModel: NmtTermsViewModel) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val qrToken = value as String
        viewModel.isLoading.value = true
        viewModel.router.navigate(NmtTermsToNoInternetTransition(qrToken, viewModel.state))
    }
}
