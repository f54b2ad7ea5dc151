/*
 * Collects every value of the flow into an OrderFlowCollector built from the handler and the
 * argument 3.
 */
package app.spay

import kotlinx.coroutines.flow.Flow

suspend fun CollectFlowLambda2(
  flow: Flow<Any?>,
  handler: BnplOrderFragment,
) = OrderFlowCollector(handler, 3).let { e ->
    flow.collect(e)
}
