/*
 * Suspending job collecting flow through a ViewUpdateCollector bound to the order fragment.
 */
package app.spay

internal class StateFlowCollectJob(private val flow: kotlinx.coroutines.flow.t0_2<*>, private val collector: OrderBnplFragment) {
    suspend operator fun invoke() {
        flow.collect(ViewUpdateCollector(collector, 0))
    }
}
