/*
 * Collects every value of the flow into a DisplayFlowCollector built from the handler and the
 * argument 1.
 */
package app.spay

import kotlinx.coroutines.flow.Flow

suspend fun DisplayCollectLambda(
  flow: Flow<Any?>,
  handler: DisplayController,
) = DisplayFlowCollector(handler, 1).let { e ->
    flow.collect(e)
}
