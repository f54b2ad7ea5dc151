/*
 * Runs FlowCollectBlock whenever target is at least in the given state, cancelling collection
 * below it, until target is destroyed.
 */
package app.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class LifecycleFlowCollector6(private val target: FakeBankFragment, private val state: Lifecycle.State, private val f: Flow<*>, private val collector: FakeBankFragment) {
    suspend fun collect() {
        target.repeatOnLifecycle(state) { FlowCollectBlock(f, collector).collect() }
    }
}
