/*
 * Collects the given flow into an a_2 built from the fragment and 5.
 */
package app.spay

import androidx.compose.foundation.text.input.internal.a_2
import kotlinx.coroutines.flow.Flow

class FlowCollectBlock(private val f: Flow<*>, private val state: FakeBankFragment) {
    suspend fun collect() {
        f.collect(a_2(state, 5))
    }
}
