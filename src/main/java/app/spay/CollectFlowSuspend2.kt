/*
 * Suspends until the flow completes, handing each value to a BnplUiCollector built from collector
 * and 0.
 */
package app.spay

import kotlinx.coroutines.flow.Flow

class CollectFlowSuspend2(
    val flow: Flow<Any?>,
    val collector: BnplBinding
) {
    suspend operator fun invoke() {
        flow.collect(BnplUiCollector(collector, 0))
    }
}
