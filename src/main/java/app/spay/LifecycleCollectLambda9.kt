/*
 * Each time the fragment reaches the given lifecycle state, runs a dispatch handler built from the
 * flow and collector.
 */
package app.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class LifecycleCollectLambda9(
    private val fragment: OrderBnplFragment,
    private val state: Lifecycle.State,
    private val flow: Flow<*>,
    private val collector: FlowCollectorHolder
) {
    suspend operator fun invoke() {
        val fragment = this.fragment
        val state = this.state
        val flow = this.flow
        val collector = this.collector
        val handler = FlowDispatchLambda(flow, null, collector)
        // repeatOnLifecycle suspends until the lifecycle is destroyed, restarting handler each
        // time state is reached and cancelling it when the lifecycle drops below state.
        fragment.repeatOnLifecycle(state, handler)
    }
}
