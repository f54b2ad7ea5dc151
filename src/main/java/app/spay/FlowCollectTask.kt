/*
 * Coroutine body that collects the flow into a BnplBindingCollector built from the holder,
 * suspending until collection ends.
 */
package app.spay

import kotlinx.coroutines.CoroutineScope

internal class FlowCollectTask(
    private val flow: kotlinx.coroutines.flow.h_2,
    private val collector: FlowCollectorHolder
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.collect(BnplBindingCollector(collector, 2))
    }
}
