package app.spay

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.y0_2
import spay.sdk.domain.model.OrderScreenOutcome

internal suspend fun emitOrderOutcome(state: BasePayState, collector: FlowCollector<OrderScreenOutcome>) {
	// The outcome carries only the state; its other two fields are null.
	val outcome = OrderScreenOutcome(state, null, null)
	// A throwing collector rethrows the error it holds instead of receiving the value.
	if (collector is y0_2) throw collector.c
	collector.emit(outcome)
}
