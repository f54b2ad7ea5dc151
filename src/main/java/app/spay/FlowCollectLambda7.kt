/*
 * Collects the flow into a LifecycleCollector made from the handler and the constant 2.
 */
package app.spay

import kotlinx.coroutines.flow.Flow

class FlowCollectLambda7(private val flow: Flow<Any?>, private val handler: LifecycleScope) {
    suspend operator fun invoke() {
        var collectLambda = LifecycleCollector(handler, 2);
        flow.collect(collectLambda);
    }
}
