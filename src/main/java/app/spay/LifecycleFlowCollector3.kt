/*
 * Runs FlowCollectLambda8 with the flow, listener and fragment, restarting it whenever the logout
 * fragment's lifecycle reaches the given state.
 */
package app.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun LifecycleFlowCollector3(
    fragment: LogoutFragment,
    state: Lifecycle.State,
    flow: kotlinx.coroutines.flow.t0_2<*>,
    listener: Listener,
    exceptionListener: LogoutFragment
) {
    val collectSuspendLambda = FlowCollectLambda8(flow, listener, exceptionListener)
    fragment.repeatOnLifecycle(state, collectSuspendLambda)
}
