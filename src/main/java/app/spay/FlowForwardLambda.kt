/*
 * Collects the flow into a StateObserverCollector that forwards the values to the observer.
 */
package app.spay

import kotlinx.coroutines.flow.t0_2

class FlowForwardLambda(
    private val flow: t0_2,
    private val sink: StateObserver,
) {
    suspend fun run() {
        flow.collect(StateObserverCollector(sink, 0))
    }
}
