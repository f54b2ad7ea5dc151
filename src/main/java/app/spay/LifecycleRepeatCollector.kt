/*
 * Collects the shared flow with CollectFlowLambda5 each time the owner's lifecycle reaches the
 * given state, and cancels that collection when the lifecycle falls below it.
 */
package app.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun lifecycleRepeatCollector(
    owner: CardsFlowHost,
    state: Lifecycle.State,
    sharedFlow: Flow<*>,
    callback: CardsFlowHost
) {
  owner.repeatOnLifecycle(
    state = state,
    block = CollectFlowLambda5(sharedFlow, null, callback)
  )
}
