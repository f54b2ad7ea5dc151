/*
 * Passes a TextFlowBinder built from the listener and 0 to the flow's collect, suspending run
 * until collection returns.
 */
package app.spay

import kotlinx.coroutines.flow.t0_2

class CollectFlowLambda7(val flow: t0_2, val listener: ResultListener) {
    suspend fun run() {
        flow.collect(TextFlowBinder(listener, 0))
    }
}
