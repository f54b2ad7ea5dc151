package app.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

// Repeats collection of [state] each time [label] reaches at least [owner]
class LifecycleStateCollector(
    private val label: ScreenHost,
    private val owner: Lifecycle.State,
    private val state: Flow<*>,
    private val flow: StateRenderer,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // repeatOnLifecycle restarts collection each time owner is reached and cancels it when the
        // lifecycle drops below owner.
        label.repeatOnLifecycle(owner) {
            FlowCollectBlock(state, flow)(this)
        }
    }
}
