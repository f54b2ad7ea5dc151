/*
 * Restarts collection of the flow into a ViewModelStateCollector each time the owner reaches
 * minState and cancels it below that state. It suspends until the owner's lifecycle is destroyed.
 */
package app.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST")
public suspend fun lifecycleStateLambda2(
    owner: NoMatchingCardsFragment,
    minState: Lifecycle.State,
    flow: Flow<*>,
    viewModel: NoMatchingCardsFragment,
) {
    val collector = ViewModelStateCollector(flow, null, viewModel)
    owner.repeatOnLifecycle(minState, collector as suspend CoroutineScope.() -> Unit)
}
