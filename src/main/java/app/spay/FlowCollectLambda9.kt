/*
 * Suspends while collecting the flow, handing each value to an a_2 collector made from the target
 * and 11.
 */
package app.spay

import androidx.compose.foundation.text.input.internal.a_2
import kotlinx.coroutines.flow.Flow

class FlowCollectLambda9(
    private val flow: Flow<Any?>,
    private val collector: StateTarget
) { 
    suspend operator fun invoke() = flow.collect(a_2(collector, 11))
}
