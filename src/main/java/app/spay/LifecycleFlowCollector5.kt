/*
 * Delivers BNPL order effects to the order fragment only while the owner's lifecycle is at least
 * the given state, restarting collection each time it re-enters that state.
 */
package app.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class LifecycleFlowCollector5(
    val owner: BnplOrderFragment,
    val state: Lifecycle.State,
    val flow: Flow<BnplOrderEffect>,
    val collector: BnplOrderFragment
) {
    suspend fun collect() {
        owner.repeatOnLifecycle(state) { flow.collect(collector) }
    }
}
