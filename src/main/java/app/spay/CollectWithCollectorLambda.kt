/*
 * Collects the flow into a BnplUiCollector that wraps the given collector, suspending until
 * collection ends.
 */
package app.spay

import kotlinx.coroutines.flow.Flow

private class CollectWithCollectorLambda(
    private val flow: Flow<Any?>,
    private val collector: BaseCollector,
) {
    suspend operator fun invoke() {
        val ln1 = BnplUiCollector(collector, 3)
        flow.collect(ln1)
    }
}
