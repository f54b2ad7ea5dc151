/*
 * Collects the flow into a collector made from the strategy holder and the BNPL order fragment,
 * and suspends until collection ends.
 */
package app.spay

import androidx.compose.material.ripple.f_2
import kotlinx.coroutines.flow.Flow

private class CollectWithStrategyLambda(
    private val flow: Flow<Any?>,
    private val strategy: FlowCollectorHolder,
    private val handler: OrderBnplFragment,
) {

    suspend operator fun invoke() {
        flow.collect(f_2(8, strategy, handler))
    }
}
