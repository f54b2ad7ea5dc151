/*
 * A no-argument callback that resets the view model's timer state to a new TimerState.
 */
package app.spay

class ResetStateLambda(val viewModel: TimerViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.mutableState.value = TimerState()
        return Unit
    }
}
