/*
 * Runs FlowCollectAction on the flow and collector only while the fragment's lifecycle is at least
 * the given state.
 */
package app.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class LifecycleCollectLambda6(
  private val lifecycleOwner: HelperScreenFragment,
  private val state: Lifecycle.State,
  private val flow: Flow<Any?>,
  private val collector: HelperScreenFragment,
) {
  suspend operator fun invoke() {
    // Each entry into the state starts a fresh collection, and dropping below it cancels that
    // collection.
    lifecycleOwner.repeatOnLifecycle(state) {
      val flowCollectAction = FlowCollectAction(flow, collector)
      flowCollectAction.invoke()
    }
  }
}
