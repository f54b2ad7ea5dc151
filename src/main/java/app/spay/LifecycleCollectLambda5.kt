/*
 * Coroutine body that passes a CollectFlowLambda, built from flow, collector, viewModel and
 * context, to repeatOnLifecycle on owner, so collection restarts each time owner reaches minState
 * and is cancelled when it falls below.
 */
package app.spay

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.t0_2

internal class LifecycleCollectLambda5(
    private val owner: SmsOtpFragment,
    private val minState: Lifecycle.State,
    private val flow: t0_2<Any?>,
    private val collector: BnplViewModelHolder,
    private val viewModel: SmsOtpFragment,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val collectLambda = CollectFlowLambda(flow, null, collector, viewModel, context)
        owner.repeatOnLifecycle(minState, collectLambda)
    }
}
