/*
 * Coroutine body that collects flow into a_2(sink, 25); the CoroutineScope argument it receives is
 * not used.
 */
package app.spay

import androidx.compose.foundation.text.input.internal.a_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.h_2

internal class CollectJobState(
    private val flow: h_2<Any?>,
    private val sink: FraudReviewOtpFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        flow.collect(a_2(sink, 25))
    }
}
