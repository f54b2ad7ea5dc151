/*
 * Gives repeatOnLifecycle a StateFlowCollectBlock built from flow and targetOwner. The block is
 * restarted each time owner reaches minState and cancelled when it falls below.
 */
package app.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.t0_2

class LifecycleStateFlowCollector3(
    val owner: FlowCollectingOwner,
    val minState: Lifecycle.State,
    val flow: t0_2,
    val targetOwner: FlowCollectingOwner,
) {
    suspend fun run(scope: CoroutineScope) {
        owner.repeatOnLifecycle(minState, StateFlowCollectBlock(flow, null, targetOwner))
    }
}
