/*
 * Runs CollectFlowLambda2 on the flow and collector only while the fragment's lifecycle is at
 * least minState.
 */
package app.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class LifecycleFlowLambda2(
  private val lifecycleOwner: BnplOrderFragment,
  private val minState: Lifecycle.State,
  private val flow: Flow<Any?>,
  private val collector: BnplOrderFragment,
) {
  suspend operator fun invoke() {
    // Each entry into minState starts a fresh collection, and dropping below it cancels that
    // collection.
    lifecycleOwner.repeatOnLifecycle(minState) {
      val collectFlowLambda = CollectFlowLambda2(flow, collector)
      collectFlowLambda.invoke()
    }
  }
}
