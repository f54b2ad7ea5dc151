/*
 * Runs a CollectFlowWithContext, built from the flow, navigator and context, each time the
 * fragment's lifecycle reaches minState, and cancels it when the lifecycle drops below that state.
 * The call suspends until the lifecycle is destroyed.
 */
package app.spay

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.h_2

internal class LifecycleCollector2(
    private val lifecycleOwner: BaseBindingFragment,
    private val minState: Lifecycle.State,
    private val stateFlow: h_2<Any?>,
    private val navigator: BnplBinding,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        lifecycleOwner.repeatOnLifecycle(minState, CollectFlowWithContext(stateFlow, navigator, context))
    }
}
