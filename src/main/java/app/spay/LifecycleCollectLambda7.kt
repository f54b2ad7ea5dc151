/*
 * Runs CollectFlowLambda3 on the flow while the owner is at least in the given state, and cancels
 * it when the owner drops below that state.
 */
package app.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.t0_2

suspend fun CoroutineScope.LifecycleCollectLambda7(
    owner: ScreenFragment,
    state: Lifecycle.State,
    flow: t0_2<*>,
    callbackOwner: ScreenFragment
) {
    owner.repeatOnLifecycle(
        state,
        CollectFlowLambda3(flow, null, callbackOwner)
    )
}
