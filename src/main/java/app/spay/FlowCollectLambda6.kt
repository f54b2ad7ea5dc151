/*
 * Collects the flow into a ResultCollector2 built from the marker and 3.
 */
package app.spay

import kotlinx.coroutines.flow.Flow

class FlowCollectLambda6(
    private val flow: Flow<Any?>,
    private val marker: ScreenMarker
) {
    suspend fun invokeSuspend() {
        flow.collect(ResultCollector2(marker, 3))
    }
}
