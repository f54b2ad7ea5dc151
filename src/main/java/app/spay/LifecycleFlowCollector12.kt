/*
 * While the owner's lifecycle is at least state, collects the flow into collectBlock, restarting
 * each time it returns there, and returns once the lifecycle is destroyed.
 */
package app.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class LifecycleFlowCollector12(
    val owner: ObservingHost,
    val state: Lifecycle.State,
    val flow: kotlinx.coroutines.flow.t0_2<Any?>,
    val collectBlock: BnplBinding
) {
    suspend operator fun invoke() {
        owner.repeatOnLifecycle(state) {
            flow.collect(collectBlock)
        }
    }
}
