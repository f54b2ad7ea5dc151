/*
 * Suspends until the flow completes, passing each value to a TextViewCollector built from the
 * block, the context and 0.
 */
package app.spay

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class FlowCollectorLambda(
    private val flow: Flow<Any>,
    private val block: FlowBlock,
    private val context: Context,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        flow.collect(TextViewCollector(block, context, 0))
    }
}
