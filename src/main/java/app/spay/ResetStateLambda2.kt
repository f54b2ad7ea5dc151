/*
 * Callback that sends Digest.ReturnToShop to the host's view model.
 */
package app.spay

class ResetStateLambda2(
    private val host: ResetHost,
) : () -> Unit {
    override fun invoke() {
        host.viewModel.onViewEvent(Digest.ReturnToShop)
    }
}
