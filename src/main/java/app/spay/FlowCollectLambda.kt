/*
 * Collects source into a BnplUiCollector wrapping the given binding, suspending until source
 * completes.
 */
package app.spay

import kotlinx.coroutines.flow.Flow

class FlowCollectLambda(
    val source: Flow<*>,
    val collector: BnplBinding
) {
    suspend operator fun invoke() {
        source.collect(BnplUiCollector(collector, 2))
    }
}
