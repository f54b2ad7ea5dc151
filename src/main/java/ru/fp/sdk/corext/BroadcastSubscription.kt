/*
 * Keeps one broadcast receiver and a toggle state. register launches RegistrationJob in the app
 * scope, and execute unregisters whatever receiver is stored. updateState asks the settings engine
 * for a forced sync only when the state changes.
 */
package ru.fp.sdk.corext

import android.content.BroadcastReceiver
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class BroadcastSubscription(
    val scope: AppScope,
    val context: ComponentHolder,
    val settings: StateSyncer2,
) : SuspendTask {

    val receiverFlow = MutableStateFlow<BroadcastReceiver?>(null)
    val stateFlow = MutableStateFlow<ToggleState?>(null)
    val mutex = Mutex()

    override fun register() {
        scope.launch(RegistrationJob(this))
    }

    override suspend fun execute() {
        // Swapping in null atomically means each stored receiver is unregistered at most once,
        // even if execute runs twice.
        val receiver = receiverFlow.getAndUpdate { null }

        receiver?.let {
            (context as AppForegroundMonitor).appContext.unregisterReceiver(it)
        }
    }

    suspend fun updateState(newState: ToggleState) {
        // The lock keeps each store-and-compare paired with its sync trigger, so triggers follow
        // the order in which states were stored.
        mutex.withLock {
            val prevState = stateFlow.getAndUpdate { newState }
            // The first call always triggers, since the stored state starts as null.
            if (prevState != newState) {
                val action = StateChangeAction(currentState = newState)
                settings.engine.triggerSync(isForced = true, block = action)
            }
        }
    }
}
