/*
 * Runs a FlowCollectLambda over the shared flow, collector and snapshot each time the owner
 * reaches the given lifecycle state, and cancels it when the lifecycle drops below that state.
 */
package app.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun lifecycleRepeatOnStart(
    owner: NoMatchingCardsFragment,
    state: Lifecycle.State,
    sharedFlow: Flow<*>,
    collector: EventSink,
    snapshot: NoMatchingCardsFragment
) {
  owner.repeatOnLifecycle(state, FlowCollectLambda(sharedFlow, null, collector, snapshot))
}
