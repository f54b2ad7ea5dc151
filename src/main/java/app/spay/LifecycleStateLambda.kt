/*
 * Runs SharedFlowCollectLambda on the shared flow only while the fragment's lifecycle is at least
 * minState.
 */
package app.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.SharedFlow

class LifecycleStateLambda(
  private val lifecycleOwner: PayBindingErrorFragment,
  private val minState: Lifecycle.State,
  private val flow: SharedFlow<Any?>,
  private val collector: PayBindingErrorFragment,
) {
  suspend operator fun invoke() {
    // This call suspends until the lifecycle is destroyed, restarting collection on each entry
    // into minState and cancelling it on exit.
    lifecycleOwner.repeatOnLifecycle(minState) {
      val sharedFlowCollectLambda = SharedFlowCollectLambda(flow, collector)
      sharedFlowCollectLambda.invoke()
    }
  }
}
