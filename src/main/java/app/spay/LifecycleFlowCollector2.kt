package app.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

// Repeats collection of [flow] each time [label] reaches at least [state]
class LifecycleFlowCollector2(
    private val label: CardsFlowHost,
    private val state: Lifecycle.State,
    private val flow: kotlinx.coroutines.flow.t0_2,
    private val userAction: CardsFlowHost,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // repeatOnLifecycle cancels the block when the lifecycle drops below state, restarts it on
        // return, and suspends until destroyed.
        label.repeatOnLifecycle(state) {
            StateCollectBlock(flow, userAction)(this)
        }
    }
}
