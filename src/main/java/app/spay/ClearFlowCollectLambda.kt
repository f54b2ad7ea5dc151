/*
 * Collects every value of the flow into a HelperFlowCollector built from the fragment and the
 * argument 2.
 */
package app.spay

import kotlinx.coroutines.flow.Flow

suspend fun ClearFlowCollectLambda(
  flow: Flow<Any?>,
  fragment: HelperScreenFragment,
) = HelperFlowCollector(fragment, 2).let { e ->
    flow.collect(e)
}
