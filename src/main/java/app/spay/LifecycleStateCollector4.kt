/*
 * Runs a CollectFlowWithEmitter over the flow and target fragment each time the source fragment's
 * lifecycle reaches minState, and cancels it below that state. The call suspends until the
 * lifecycle is destroyed.
 */
package app.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.t0_2

internal class LifecycleStateCollector4(
    private val source: BnplOrderFragment,
    private val minState: Lifecycle.State,
    private val flow: t0_2<Any?>,
    private val target: BnplOrderFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        source.repeatOnLifecycle(minState, CollectFlowWithEmitter(flow, target))
    }
}
