/*
 * Runs flow collection into the collector each time the fragment's lifecycle reaches the given
 * state and cancels it when the lifecycle drops below that state. It suspends until the lifecycle
 * is destroyed.
 */
package app.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

private class LifecycleCollectFlowLambda(
    private val lifecycleOwner: BaseFragment,
    private val state: Lifecycle.State,
    private val flow: Flow<Any?>,
    private val collector: BaseCollector,
) {

    suspend operator fun invoke() {
        lifecycleOwner.repeatOnLifecycle(state, CollectFlowLambda(flow, null, collector))
    }
}
