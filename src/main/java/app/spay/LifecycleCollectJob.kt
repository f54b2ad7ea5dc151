/*
 * Feeds each flow value to the fragment's bindOrderItem while it is at least in the given state,
 * restarting collection on each re-entry and cancelling it when the fragment drops below.
 */
package app.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class LifecycleCollectJob(
    private val owner: BnplOrderFragment,
    private val state: Lifecycle.State,
    private val flow: Flow<*>,
    private val collector: BnplOrderFragment,
) {
    suspend fun collect() {
        owner.repeatOnLifecycle(state) {
            flow.collect { orderItem ->
                collector.bindOrderItem(orderItem)
            }
        }
    }
}
