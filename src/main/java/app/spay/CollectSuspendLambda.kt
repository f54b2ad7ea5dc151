/*
 * Collects the flow, handing each value to a collector built around the receiver.
 */
package app.spay

import kotlinx.coroutines.flow.Flow

suspend fun collectSwitching(flow: Flow<Any?>, receiver: ProfileBinding) {
    flow.collect(androidx.compose.foundation.text.input.internal.a_2(receiver, 8))
}
