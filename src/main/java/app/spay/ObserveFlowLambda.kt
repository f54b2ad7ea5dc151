package app.spay

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class ObserveFlowLambda(private val flow: Flow<*>, private val handler: BnplBinding, private val context: Context) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Suspends until the flow completes or this coroutine is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        flow.collect(TextFlowCollector2(handler, context, 0))
    }
}
