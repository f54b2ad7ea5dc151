/*
 * Collects the flow, handing each value to a SpayInfoCollector built from the sink and context.
 */
package app.spay

import android.content.Context
import kotlinx.coroutines.flow.Flow

class ContextFlowLambda(
    private val flow: Flow<*>,
    private val sink: BnplViewModelHolder,
    private val context: Context,
) {
    suspend fun run() {
        flow.collect(SpayInfoCollector(sink, context, 1))
    }
}
