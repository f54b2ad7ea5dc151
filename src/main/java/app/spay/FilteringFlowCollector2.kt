package app.spay

import kotlinx.coroutines.flow.FlowCollector

// Forwards only binding error values downstream.
class FilteringFlowCollector2(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    /**
     * Every other value, null included, is dropped without reaching the downstream collector.
     */
    override suspend fun emit(value: Any?) { if (value is ShowPayBindingError) downstream.emit(value) }
}
