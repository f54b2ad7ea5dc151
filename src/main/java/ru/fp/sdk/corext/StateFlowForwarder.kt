package ru.fp.sdk.corext

import androidx.compose.foundation.text.input.internal.a_2
import kotlinx.coroutines.flow.combine

/**
 * Nothing reaches the collector until both flows have emitted at least once.
 */
internal class StateFlowForwarder(private val owner: ConnectionController) {
    suspend fun run() {
        // Combines both state flows and forwards each combined value to the collector.
        combine(owner.localStore.state, owner.clock.stateFlow, StateCombiner(3, null))
            .collect(a_2(owner, 29))
    }
}
