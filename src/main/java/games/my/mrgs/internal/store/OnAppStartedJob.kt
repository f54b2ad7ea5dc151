/*
 * Runs the store info refresh for app start on the IO dispatcher, and launchOnAppStarted starts
 * that work as a job in the manager's scope so the caller does not wait for it.
 */
package games.my.mrgs.internal.store

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.onAppStartedJob(manager: StoreManager) {
    withContext(Dispatchers.IO) {
        updateStoresInfo(manager)
    }
}

/** Starts onAppStartedJob in the manager's scope (the lambda StoreManager.onAppStarted launches). */
internal fun launchOnAppStarted(manager: StoreManager): Job = manager.scope.launch { onAppStartedJob(manager) }
