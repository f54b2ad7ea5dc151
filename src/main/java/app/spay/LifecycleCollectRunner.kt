/*
 * Coroutine body that collects a flow only while the lifecycle owner is at least in the given
 * state, using ShowStatusCallbackCollector as the repeated block.
 */
package app.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

internal class LifecycleCollectRunner(
    private val lifecycleOwner: CcpaAgreementState,
    private val state: Lifecycle.State,
    private val flow: kotlinx.coroutines.flow.h_2,
    private val collector: CcpaAgreementState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This call suspends until the owner is destroyed, and the block restarts each time the
        // state is re-entered.
        lifecycleOwner.repeatOnLifecycle(
            state,
            ShowStatusCallbackCollector(
                flow,
                null,
                collector
            )
        )
    }
}
