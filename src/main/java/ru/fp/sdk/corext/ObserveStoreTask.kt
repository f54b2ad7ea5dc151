/*
 * Collects the refresher's store updates into a ToggleCollector, suspending until that flow
 * completes or the coroutine is cancelled.
 */
package ru.fp.sdk.corext

import kotlinx.coroutines.CoroutineScope

class ObserveStoreTask(val refresher: CacheRefresher3) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val store = refresher.store
        val updates = store.updates
        val collector = ToggleCollector(refresher, 2)
        updates.collect(collector)
    }
}
