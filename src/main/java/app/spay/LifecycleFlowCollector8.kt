package app.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

// Collects the flow while the owner is at least in the given lifecycle state
internal class LifecycleFlowCollector8(
    private val owner: OrderBnplFragment,
    private val state: Lifecycle.State,
    private val flow: kotlinx.coroutines.flow.t0_2,
    private val collector: FlowCollectorHolder
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val gp = CollectFlowSuspend(flow, null, collector)
        // Collection restarts each time the owner reaches the state and is cancelled when it falls
        // below it; this suspends until the owner is destroyed.
        owner.repeatOnLifecycle(state, gp)
    }
}
