/*
 * Forwards each card info source to the fragment's CardsViewModel as a helper-banner-click event.
 */
package app.spay

class ResultObserver(val controller: HelperScreenFragment) : (CardInfoSource) -> Unit {
    override fun invoke(value: CardInfoSource) {
        (controller.getViewModel() as CardsViewModel).handleEvent(OnHelperBannerClickedEvent(value))
    }
}
