/*
 * Collects the owner's location flow and hands each value to a FlowEmitAdapter, suspending until
 * the flow completes.
 */
package ru.fp.sdk.corext

class FlowCollectCoroutine(private val owner: LocationRefresher) {
    suspend fun run() {
        val flow = owner.locationSource.flow
        flow.collect(FlowEmitAdapter(owner, 2))
    }
}
