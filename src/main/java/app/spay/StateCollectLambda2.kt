package app.spay

import kotlinx.coroutines.flow.Flow

// Collects the held flow into a collector bound to the fragment
class StateCollectLambda2(
    private val flow: Flow<*>,
    private val fraudReviewFragment: FraudReviewFragment
) {
    suspend operator fun invoke() {
        // Suspends until the flow completes or the calling coroutine is cancelled.
        flow.collect(androidx.compose.foundation.text.input.internal.a_2(fraudReviewFragment, 13))
    }
}
