/*
 * For each clicked card info source, wraps it in OnHelperBannerClickedEvent and sends it to the
 * fragment's view model.
 */
package app.spay

class EventForwardLambda(private val owner: HelperScreenFragment) : (CardInfoSource) -> Unit {
    override fun invoke(source: CardInfoSource) {
        (owner.viewModel() as CardsViewModel).handleEvent(OnHelperBannerClickedEvent(source))
    }
}
