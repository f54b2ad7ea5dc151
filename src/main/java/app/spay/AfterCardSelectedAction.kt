package app.spay

/** After a card is chosen, the payment of the order goes on with it. */
internal class AfterCardSelectedAction(private val viewModel: CardListViewModel) {
    suspend operator fun invoke() {
        val selected = (viewModel.orderStore as ViewStateStore).stateFlow.value.selectedCard ?: return
        (viewModel.dispatcher as Navigator).payment?.pay(selected)
    }
}
