/*
 * Starts JobCollectLambda on the flow each time the lifecycle owner reaches the given state and
 * cancels it when the owner leaves that state.
 */
package app.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

internal class LifecycleStateFlowCollector(
    private val lifecycleOwner: LifecycleScope,
    private val state: Lifecycle.State,
    private val flow: kotlinx.coroutines.flow.t0_2,
    private val collector: LifecycleScope
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This call suspends until the lifecycle is destroyed, so the enclosing coroutine stays
        // alive that long.
        lifecycleOwner.repeatOnLifecycle(
            state,
            JobCollectLambda(
                flow,
                null,
                collector
            )
        )
    }
}
