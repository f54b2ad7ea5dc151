/*
 * Suspends while collecting the state flow whenever the owner's lifecycle is at least minState.
 * The collection block is built from the flow, handler, context and fallback owner.
 */
package app.spay

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.h_2

class RepeatOnLifecycleCollector(
    private val owner: SpayScreen,
    private val minState: Lifecycle.State,
    private val stateFlow: h_2,
    private val handler: BnplBinding,
    private val context: Context,
    private val fallbackOwner: SpayScreen
) {
    suspend operator fun invoke() {
        // The block is cancelled when the lifecycle drops below minState and restarted when it
        // returns; the call completes once the lifecycle is destroyed.
        owner.repeatOnLifecycle(
            minState,
            FlowCollectWithContext(stateFlow, null, handler, context, fallbackOwner)
        )
    }
}
