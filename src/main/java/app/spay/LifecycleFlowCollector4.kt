/*
 * Collects a flow on behalf of a SpayLoadingFragment. Collection only runs while that fragment's
 * lifecycle is at least the given state, and StateFlowCollectLambda receives the flow and the emit
 * fragment.
 */
package app.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Аналог:
 *   repeatOnLifecycle(state) { flow.collect { ... } }
 */
suspend fun lifecycleFlowCollector4(
    lifecycleOwner: SpayLoadingFragment,
    state: Lifecycle.State,
    flow: Flow<*>,
    emit: SpayLoadingFragment
) {

    // Suspends until the lifecycle is destroyed. The block is cancelled when the lifecycle drops
    // below the state and relaunched each time it returns to it.
    lifecycleOwner.repeatOnLifecycle(
        state = state,
        block = StateFlowCollectLambda(
            flow = flow,
            owner = emit
        )
    )
}
