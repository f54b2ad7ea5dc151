package app.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Collects the flow into the callback while the owner's lifecycle is at least in the given state.
 */
class LifecycleCollectLambda(private val owner: OrderBnplFragment, private val state: Lifecycle.State, private val flow: Flow<Any?>, private val callback: FlowCollectorHolder) { suspend operator fun invoke() { owner.repeatOnLifecycle(state) { FlowCollectTask(flow, callback = callback).run() } } }
