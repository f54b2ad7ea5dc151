/*
 * Runs SuccessStateCollectBlock with the flow, collector and context each time the lifecycle
 * reaches the given state, and cancels it once below.
 */
package app.spay

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.h_2

internal suspend fun SuccessPaymentFragment.lifecycleCollect(
	lifecycle: Lifecycle.State,
	flow: h_2,
	collector: SuccessStateConsumer,
	context: Context
) {
	repeatOnLifecycle(lifecycle, SuccessStateCollectBlock(flow, null, collector, context))
}
