package app.spay

import kotlinx.coroutines.flow.Flow

/**
 * Collects the flow with a collector bound to the order fragment.
 */
class CollectEmitLambda(private val flow: Flow<Any?>, private val collector: BnplOrderFragment) { suspend operator fun invoke() { flow.collect(OrderCollector(collector, 2)) } }
