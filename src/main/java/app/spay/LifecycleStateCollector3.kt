/*
 * Runs DisplayCollectLambda over the upstream flow and downstream target while the fraud-deny
 * fragment is at least minState, restarting on each return to that state.
 */
package app.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal class LifecycleStateCollector3(private val view: FraudDenyBlockFragment, private val minState: Lifecycle.State, private val upstream: Flow<Any?>, private val downstream: Any) {
    suspend fun run() {
        view.repeatOnLifecycle(minState, DisplayCollectLambda(upstream, null, downstream))
    }
}
