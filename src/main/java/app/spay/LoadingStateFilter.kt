/*
 * Flow collector that forwards an Outcome downstream only when its state is LoadingState2 and
 * drops every other value.
 */
package app.spay

import kotlinx.coroutines.flow.FlowCollector

internal class LoadingStateFilter(private val downstream: FlowCollector<Outcome>) : FlowCollector<Outcome> {
	override suspend fun emit(value: Outcome) {
        val state = value.state
		if (state is LoadingState2) {
			downstream.emit(value)
			return
		}
		return
	}
}
