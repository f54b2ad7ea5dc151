/*
 * Collects the upstream flow into a BnplViewModelHolder through CollectFlowWithSink, restarting
 * each time the SMS OTP fragment reaches minState and cancelling when it falls below.
 */
package app.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal class LifecycleFlowCollector9(
    private val view: SmsOtpFragment,
    private val minState: Lifecycle.State,
    private val upstream: Flow<Any?>,
    private val downstream: BnplViewModelHolder,
) {
    suspend fun run() {
        view.repeatOnLifecycle(minState, CollectFlowWithSink(upstream, null, downstream))
    }
}
