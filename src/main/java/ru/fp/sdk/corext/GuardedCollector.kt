/*
 * For each emitted Boolean, whose value is ignored, refreshes the monitor's network and then SIM
 * state while holding its mutex.
 */
package ru.fp.sdk.corext

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock

internal class GuardedCollector(private val state: PhoneStateMonitor) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        state.mutex.withLock {
            PhoneStateMonitor.refreshNetwork(state)
            PhoneStateMonitor.refreshSim(state)
        }
    }
}
