/*
 * Forwards the state field of each Outcome downstream, including when that state is null.
 */
package app.spay

import kotlinx.coroutines.flow.FlowCollector

class ToolFilterCollector(val downstream: FlowCollector<PaymentState?>) : FlowCollector<Outcome> {

    override suspend fun emit(value: Outcome) {
        downstream.emit(value.state)
    }
}
