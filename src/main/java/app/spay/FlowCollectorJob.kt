/*
 * Collects BNPL info page states into a collector that a_2 builds from the stored lifecycle block;
 * collectFlow suspends until the flow completes.
 */
package app.spay

import androidx.compose.foundation.text.input.internal.a_2
import kotlinx.coroutines.flow.Flow

class FlowCollectorJob(private val flow: Flow<BnplInfoPageState>, private val collector: LifecycleBlock) {

    suspend fun collectFlow() {
        flow.collect(a_2(collector, 24));
    }
}
