/*
 * Collects the flow through CollectAdapterLambda each time target reaches the given lifecycle
 * state, cancelling below it; suspends until target is destroyed.
 */
package app.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class LifecycleFlowCollector22(private val target: TdsBindingFragment, private val state: Lifecycle.State, private val f: Flow<*>, private val collector: TdsBindingFragment) {
    suspend fun collect() {
        target.repeatOnLifecycle(state) { CollectAdapterLambda(f, collector).collect() }
    }
}
