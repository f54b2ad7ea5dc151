/*
 * Gives repeatOnLifecycle a ViewStateCollectBlock built from flow and viewOwner. The block is
 * restarted each time owner reaches minState and cancelled when it falls below.
 */
package app.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.t0_2

class LifecycleStateCollector5(
    val owner: StateCollectingOwner,
    val minState: Lifecycle.State,
    val flow: t0_2,
    val viewOwner: StateCollectingOwner,
) {
    suspend fun run(scope: CoroutineScope) {
        owner.repeatOnLifecycle(minState, ViewStateCollectBlock(flow, null, viewOwner))
    }
}
