package app.spay

/**
 * Помечает состояние и публикует событие PassThroughState.
 */
class ResetStateAction(
    val viewModel: BnplViewModel2
) : () -> Unit {
    override fun invoke() {
        // The flag is set before the event is published, never after it.
        viewModel.stateHolder.flag = true
        viewModel.eventSink.value = SingleEvent(PassThroughState)
    }
}
