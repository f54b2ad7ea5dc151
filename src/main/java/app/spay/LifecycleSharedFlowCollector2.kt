/*
 * Gives repeatOnLifecycle a FlowCollectBlock built from flow and handler. The block is started
 * each time owner reaches minState and cancelled when it falls below.
 */
package app.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class LifecycleSharedFlowCollector2(
    val owner: DebouncedClickListener,
    val minState: Lifecycle.State,
    val flow: Flow<*>,
    val handler: DebouncedClickListener,
) {
    suspend fun run(scope: CoroutineScope) =
        owner.repeatOnLifecycle(minState, FlowCollectBlock(flow, null, handler))
}
