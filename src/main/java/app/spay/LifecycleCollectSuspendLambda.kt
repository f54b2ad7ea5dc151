/*
 * Restarts the flow's collection each time the owner's lifecycle reaches the given state.
 */
package app.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun collectLifecycle(owner: FraudDenyBlockFragment, state: Lifecycle.State, flow: kotlinx.coroutines.flow.t0_2<*>, collector: ValueCollector) {
    owner.repeatOnLifecycle(state, FlowForwardLambda(flow, null, collector))
}
