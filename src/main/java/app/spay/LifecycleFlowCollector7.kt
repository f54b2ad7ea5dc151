/*
 * Each time the fragment's lifecycle reaches minState, collects the flow through
 * FlowCollectorBlock with the interactor and context, and cancels that collection when the
 * lifecycle drops below it. Invoke suspends until the lifecycle is destroyed.
 */
package app.spay

import android.content.Context

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.flow.t0_2

internal class LifecycleFlowCollector7(
    private val lifecycleOwner: SmsOtpFragment,
    private val minState: Lifecycle.State,
    private val flow: t0_2,
    private val interactor: BnplViewModelHolder,
    private val context: Context,
) {
    suspend operator fun invoke() {
        lifecycleOwner.repeatOnLifecycle(
            minState,
            FlowCollectorBlock<Any?>(flow, null, interactor, context)
        )
    }
}
