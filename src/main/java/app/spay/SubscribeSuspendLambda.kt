package app.spay

/** Posts a [CheckTdsBinding] for [text] to the host's router. */
internal class SubscribeSuspendLambda(private val host: RedirectViewModel, private val text: String) {
    /**
     * The cast throws if host.router is not a DefaultRouter.
     */
    suspend operator fun invoke() {
        (host.router as DefaultRouter).handleEvent(CheckTdsBinding(text))
    }
}
