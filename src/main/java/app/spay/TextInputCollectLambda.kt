/*
 * Collects the container flow, passing a_2(collector, 7) as the flow collector.
 */
package app.spay

import androidx.compose.foundation.text.input.internal.a_2
import kotlinx.coroutines.flow.Flow

class TextInputCollectLambda(
  private val containerFlow: Flow<Any?>,
  private val collector: DivaricationFragment,
) {
  suspend operator fun invoke() {
    containerFlow.collect(a_2(collector, 7))
  }
}
