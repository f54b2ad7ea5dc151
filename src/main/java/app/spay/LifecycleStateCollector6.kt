/*
 * Collects the flow into scope, a second CardsFlowHost, while the owner's lifecycle is at least
 * state, and restarts on each return to that state.
 */
package app.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class LifecycleStateCollector6(
    val owner: CardsFlowHost,
    val state: Lifecycle.State,
    val flow: kotlinx.coroutines.flow.t0_2<Any?>,
    val scope: CardsFlowHost
) {
    suspend operator fun invoke() {
        owner.repeatOnLifecycle(state) {
            flow.collect(scope)
        }
    }
}
