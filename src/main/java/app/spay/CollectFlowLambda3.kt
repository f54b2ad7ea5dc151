/*
 * Suspends collecting the flow, routing values through a collector that wraps the screen host.
 */
package app.spay

import androidx.compose.foundation.text.input.internal.a_2
import kotlinx.coroutines.flow.Flow

private class CollectFlowLambda3(
    private val flow: Flow<Any?>,
    private val collector: ScreenHost,
) {

    suspend operator fun invoke() {
        flow.collect(a_2(collector, 17))
    }
}
