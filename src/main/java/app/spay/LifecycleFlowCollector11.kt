/*
 * Ties collection of a flow to a fragment's lifecycle: collectFlow suspends in repeatOnLifecycle,
 * which runs CollectWithListenerLambda over the flow again each time the owner reaches the given
 * state.
 */
package app.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.h_2

/** Runs the collecting block each time [owner] reaches [lifecycleState]. */
class LifecycleFlowCollector11(
    val owner: FraudReviewHintFragment,
    val lifecycleState: Lifecycle.State,
    val flow: h_2,
    val collector: FraudReviewHintFragment
) {
    suspend fun collectFlow() {
        owner.repeatOnLifecycle(lifecycleState, CollectWithListenerLambda(flow, null, collector))
    }
}
