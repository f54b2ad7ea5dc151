/*
 * Suspending block that runs on the BnplFragment's lifecycle: it starts an ObserveFlowLambda each
 * time the given state is reached, cancels it when the lifecycle drops below that state, and
 * suspends until the lifecycle is destroyed.
 */
package app.spay

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class RepeatOnLifecycleLambda4(
    private val lifecycleOwner: BnplFragment,
    private val state: Lifecycle.State,
    private val flow: Flow<*>,
    private val handler: BnplBinding,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        lifecycleOwner.repeatOnLifecycle(state, ObserveFlowLambda(flow, handler, context))
    }
}
