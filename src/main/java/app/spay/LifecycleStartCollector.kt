/*
 * Ties collection of a flow, done by TextInputCollectLambda, to the lifecycle of the
 * DivaricationFragment. Collection runs only while the fragment is at least in the given state.
 */
package app.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

internal class LifecycleStartCollector(
    private val lifecycleOwner: DivaricationFragment,
    private val state: Lifecycle.State,
    private val flow: kotlinx.coroutines.flow.h_2,
    private val collector: DivaricationFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This call returns only when the fragment is destroyed.
        lifecycleOwner.repeatOnLifecycle(
            state,
            TextInputCollectLambda(
                flow,
                null,
                collector
            )
        )
    }
}
