/*
 * Coroutine block that runs a ClearFlowCollectLambda over the flow while the fragment's lifecycle
 * is at least minState. repeatOnLifecycle cancels the block when the state drops below minState
 * and restarts it when the state is reached again.
 */
package app.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class LifecycleStateCollector2(private val owner: HelperScreenFragment, private val minState: Lifecycle.State, private val flow: Flow<Any?>, private val sessionOwner: HelperScreenFragment) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		val target = ClearFlowCollectLambda(flow, null, sessionOwner)
        // Suspends until the lifecycle is destroyed.
        owner.repeatOnLifecycle(minState, target)
	}
}
