/*
 * Adapts a collector of sets by forwarding each StateSnapshot's items downstream.
 */
package ru.fp.sdk.corext

import kotlinx.coroutines.flow.FlowCollector

class SetEmitter(
    val downstream: FlowCollector<Set<*>>
) : FlowCollector<StateSnapshot> {
    override suspend fun emit(value: StateSnapshot) {
        downstream.emit(value.items)
    }
}
