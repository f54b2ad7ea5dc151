/*
 * Collects the given flow into a StateCollector2 built from the host and 0.
 */
package app.spay

import kotlinx.coroutines.flow.Flow

class CollectFlowLambda5(private val f: Flow<*>, private val collector: CardsFlowHost) {
    suspend fun collect() {
        f.collect(StateCollector2(collector, 0))
    }
}
