/*
 * Collects the flow, routing each value through a collector built around the fraud-review hint
 * fragment.
 */
package app.spay

import androidx.compose.foundation.text.input.internal.a_2
import kotlinx.coroutines.flow.Flow

private class CollectWithListenerLambda(
    private val flow: Flow<Any?>,
    private val listener: FraudReviewHintFragment,
) {
    suspend operator fun invoke() {
        flow.collect(a_2(listener, 18))
    }
}
