/*
 * Collects the flow, passing each value to a HelperScreenCollector bound to the fragment.
 */
package app.spay

import kotlinx.coroutines.flow.Flow

class FlowCollectAction(
    private val flow: Flow<*>,
    private val sink: HelperScreenFragment,
) {
    suspend fun run() {
        flow.collect(HelperScreenCollector(sink, 1))
    }
}
