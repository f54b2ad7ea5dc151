package app.spay

import kotlinx.coroutines.flow.Flow

// Collects [label] through an adapter that hands the values to [collector]
class FlowCollectLambda5(
    private val label: Flow<*>,
    private val collector: StateHandler,
) {
    suspend operator fun invoke() {
        val adapter = CollectorAdapter(collector, 2)
        // Suspends until the flow completes; an endless flow never returns.
        label.collect(adapter)
    }
}
