/*
 * Callback that wraps its ChannelHolder in an OnCloseHintClickEvent and sends it to the fragment's
 * PaymentConfig view model.
 */
package app.spay

internal class ViewModelEventHandler(
    private val host: BaseBindingFragment
) : Function1<ChannelHolder, Unit> {

    override fun invoke(channelHolder: ChannelHolder) {
        (host.viewModel as PaymentConfig).sendEvent(OnCloseHintClickEvent(channelHolder))
    }
}
