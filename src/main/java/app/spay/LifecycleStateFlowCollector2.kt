/*
 * Routes payment error intents to any collector while the owner is at least in the given state,
 * cancelling collection when the lifecycle drops below it and restarting it when it rises again;
 * collect returns only once the owner is destroyed.
 */
package app.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LifecycleStateFlowCollector2(
    val owner: LifecycleOwner,
    val state: Lifecycle.State,
    val flow: Flow<PaymentErrorIntent>,
    val collector: FlowCollector<PaymentErrorIntent>
) {
    suspend fun collect() {
        owner.repeatOnLifecycle(state) { flow.collect(collector) }
    }
}
