package app.spay

import android.content.Context
import androidx.compose.animation.k_2
import kotlinx.coroutines.flow.Flow

/**
 * Collects the flow with a collector bound to the view model holder, the fragment and the context.
 */
class CollectFlowLambda(private val flow: Flow<Any?>, private val sdkConfig: BnplViewModelHolder, private val callback: SmsOtpFragment, private val context: Context) {
    /**
     * Suspends until the flow completes or is cancelled; one collector instance receives every
     * emitted value.
     */
    suspend operator fun invoke() { flow.collect(k_2(sdkConfig, callback, context, 3)) }
}
