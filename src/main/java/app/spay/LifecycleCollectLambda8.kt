/*
 * Restarts an OrderBnplFlowCollector, which pairs the flow with the given action and view model,
 * each time the fragment reaches the given state. Collection is cancelled whenever the fragment
 * falls below that state.
 */
package app.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST")
private suspend fun lifecycleCollectLambda8(
    lifecycleOwner: OrderBnplFragment,
    state: Lifecycle.State,
    flow: Flow<*>,
    action: FlowCollectorHolder,
    viewModel: OrderBnplFragment,
) {
    lifecycleOwner.repeatOnLifecycle(
        state,
        OrderBnplFlowCollector(flow, null, action, viewModel) as suspend CoroutineScope.() -> Unit,
    )
}
