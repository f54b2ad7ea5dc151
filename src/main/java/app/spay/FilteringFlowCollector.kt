/*
 * Passes only FraudMonReviewState values on to the downstream collector and drops every other
 * emission, null included.
 */
package app.spay

import kotlinx.coroutines.flow.FlowCollector

class FilteringFlowCollector(
    val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value !is FraudMonReviewState) return

        downstream.emit(value)
    }
}
