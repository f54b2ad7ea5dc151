/*
 * Feeds binding error intents to the binding error fragment while its lifecycle stays at or above
 * the given state; collection is cancelled below it and restarted on return, and collect suspends
 * until destruction.
 */
package app.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class LifecycleMmFlowCollector(
    private val owner: PayBindingErrorFragment,
    private val state: Lifecycle.State,
    private val flow: Flow<BindingErrorIntent>,
    private val collector: PayBindingErrorFragment
) {

    suspend fun collect() {
        owner.repeatOnLifecycle(state) { flow.collect(collector) }
    }
}
