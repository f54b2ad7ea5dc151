/*
 * Suspends in repeatOnLifecycle, which collects the flow into the fragment each time the owner
 * reaches the given state and cancels that collection when the owner drops below it.
 */
package app.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class RepeatOnLifecycleLambda3(
    private val owner: BnplOrderFragment,
    private val state: Lifecycle.State,
    private val flow: Flow<Any>,
    private val observer: BnplOrderFragment,
) {
    suspend operator fun invoke() {
        owner.repeatOnLifecycle(state, CollectFlowToSink(flow, null, observer))
    }
}
