/*
 * Suspends while the owner's settings stateView is collected into a StateFlowCollector3 built with
 * 0.
 */
package ru.fp.sdk.corext

internal class FlowCollectTask2(private val owner: ServiceCoordinator) {
    suspend fun run() {
        owner.settings.stateView.collect(StateFlowCollector3(owner, 0))
    }
}
