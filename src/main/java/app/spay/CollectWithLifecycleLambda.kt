/*
 * Passes the fragment, the minimum lifecycle state and a CollectFlowCoroutine over flow and
 * collector to androidx.lifecycle.p_2.k when invoked.
 */
package app.spay

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.t0_2

class CollectWithLifecycleLambda(
    val lifecycleOwner: SmsOtpFragment,
    val minState: Lifecycle.State,
    val flow: t0_2,
    val collector: BnplViewModelHolder,
) {
    suspend operator fun invoke() {
        androidx.lifecycle.p_2.k(
            lifecycleOwner,
            minState,
            CollectFlowCoroutine(flow, null, collector),
        )
    }
}
