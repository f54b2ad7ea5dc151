/*
 * While the owner fragment's lifecycle is at least the given state, collects the flow with the
 * collector and the host fragment. Collection restarts each time that state is re-entered.
 */
package app.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

private class LifecycleCollectLambda2(
    private val lifecycleOwner: BaseFragment,
    private val state: Lifecycle.State,
    private val flow: Flow<Any?>,
    private val collector: BaseCollector,
    private val host: BaseFragment,
) {

    suspend operator fun invoke() {
        lifecycleOwner.repeatOnLifecycle(state, CollectFlowLambda4(flow, null, collector, host))
    }
}
