/*
 * Callback that ignores its argument and sends the cancelled payment state to the fragment's
 * CardsViewModel.
 */
package app.spay

internal class ResultEventHandler(
    private val provider: HelperScreenFragment
) : Function1<ChannelHolder, Unit> {

    override fun invoke(channelHolder: ChannelHolder) {
        (provider.viewModel as CardsViewModel).handleEvent(PaymentScreenState.cancelled)
    }
}
