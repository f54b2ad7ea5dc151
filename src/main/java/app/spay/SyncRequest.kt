/*
 * Forwards each Long to the callback from the view model, which must implement CallbackProvider.
 */
package app.spay

import androidx.lifecycle.ViewModel

class SyncRequest(timerViewModel: TimerViewModel) : (Long) -> Unit {
    val viewModel: ViewModel = timerViewModel

    override fun invoke(value: Long) {
        (viewModel as CallbackProvider).callback().invoke(value)
    }
}
