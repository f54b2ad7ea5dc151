/*
 * Collects the flow into an a_2 collector built around the processing payment fragment.
 */
package app.spay

import androidx.compose.foundation.text.input.internal.a_2
import kotlinx.coroutines.flow.Flow

suspend fun textFieldStateCollector(
    x: Flow<*>,
    listener: ProcessingPaymentFragment
) {
    x.collect(
        a_2(listener, 20)
    )
}
