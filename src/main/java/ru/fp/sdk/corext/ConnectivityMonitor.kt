package ru.fp.sdk.corext

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import fingerprint.collect.BroadcastDispatcher

/**
 * Keeps a receiver registered for [NetworkInspector.BROADCAST_ACTION] and reports changes of the
 * current [NetworkSnapshot] to [StateSyncer2].
 *
 * Registration is guarded by a [Mutex].
 */
class ConnectivityMonitor(
    val repository: StateSyncer2,
    val context: ComponentHolder,
    val scope: AppScope,
    val state: FlowHolder,
) : SuspendTask {

    val mutex = Mutex()
    val receiverRef = MutableStateFlow<BroadcastReceiver?>(null)
    val networkRef = MutableStateFlow<NetworkSnapshot?>(null)

    override suspend fun execute() {
        // The reference is cleared before unregistering, so a second call finds null and returns
        // without unregistering twice.
        val receiver = receiverRef.getAndUpdate { null } ?: return
        (context as AppComponentHolder).appContext.unregisterReceiver(receiver)
    }

    suspend fun register() {
        mutex.withLock {
            val app = (context as AppComponentHolder).appContext
            // This is skipped while a receiver is held, so repeated calls register at most once.
            if (receiverRef.value == null) {
                while (true) {
                    val current = receiverRef.value
                    val newReceiver = BroadcastDispatcher(RestartLambda(this), 8)
                    val filter = IntentFilter(NetworkInspector.BROADCAST_ACTION)
                    // Android 13 and later take an explicit export flag. Older versions have only
                    // the two-argument call.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        app.registerReceiver(newReceiver, filter, Context.RECEIVER_EXPORTED)
                    } else {
                        app.registerReceiver(newReceiver, filter)
                    }
                    if (receiverRef.compareAndSet(current, newReceiver)) break
                }
            }
            // The snapshot is swapped in atomically and the old one kept, so a sync is requested
            // only on a change. A first non-null snapshot always differs from the initial null.
            val snapshot = NetworkInspector.getDeviceInfo(app)
            var previous: NetworkSnapshot?
            do {
                previous = networkRef.value
            } while (!networkRef.compareAndSet(previous, snapshot))
            if (previous != snapshot) {
                CacheLauncher.triggerSync(
                    repository.syncFlow,
                    onSyncRequested = InvokeTaskLambda(repository, snapshot, previous),
                )
            }
        }
    }

    /**
     * Registration and network watching run as separate coroutines in the monitor's scope.
     */
    override fun start() {
        scope.launch(ReceiverRegistrationLambda(this))
        scope.launch(NetworkWatchLambda(this))
    }
}
