package ru.fp.sdk.corext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

/**
 * Registers the connectivity receiver of [PhoneStateMonitor] under its mutex and then
 * launches the monitor's collectors.
 */
class IntentHandlerStart(
    val owner: PhoneStateMonitor,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val monitor = owner
        // Network refresh, receiver registration and SIM refresh run as one unit under the
        // monitor's mutex.
        monitor.mutex.withLock {
            PhoneStateMonitor.refreshNetwork(monitor)
            val receiver = NetworkHelper.registerConnectivityReceiver(
                (monitor.contextHolder as AppComponentHolder).appContext,
                monitor::handleIntent,
            )
            monitor.receiverFlow.value = receiver
            PhoneStateMonitor.refreshSim(monitor)
        }
        // These launch after the lock is released, so the collectors start with the receiver
        // already stored in receiverFlow.
        monitor.run {
            scope.launch(FlowCollectCoroutine2(this))
            scope.launch(LatchAwaitRecord3(this))
            scope.launch(CollectFlowLambda2(this))
        }
    }
}
