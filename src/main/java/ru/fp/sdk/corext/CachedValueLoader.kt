/*
 * Runs a throttled, single-flight refresh. execute launches a PageSyncJob on the given scope, and
 * runWithMutex reads integers for lastId on the IO dispatcher and passes them to
 * CacheLauncher.triggerSync through an ItemBatch and StateUpdater. A lazily created SessionState
 * is shared by all calls: it blocks overlapping runs and enforces the interval, while the mutex
 * serialises the load.
 */
package ru.fp.sdk.corext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import app.security.storage.SecureStorageHelper

class CachedValueLoader(val scope: AppScope, val state: ControllerImpl, val clock: SecureStorageHelper, val repository: StateSyncer2) : Callback2 {
    /**
     * While this is null, runWithMutex performs no load.
     */
    val lastId = MutableStateFlow<Int?>(null)
    val cacheHolder = lazy(SessionStateFactory)
    val mutex = Mutex()

    override fun execute() {
        val job = PageSyncJob(this, null)
        scope.launch(job)
    }

    // Runs at most one refresh at a time; the flag is cleared and the timestamp reset on every exit.
    suspend fun runWithMutex() {
        val session = cacheHolder.value as SessionState
        // A caller that loses this exchange returns before the try, so it leaves running and
        // lastRun to the run already in progress.
        if (!session.running.compareAndSet(false, true)) return
        try {
            val elapsed = System.currentTimeMillis() - session.lastRun.value
            // Example: with interval 1000 and lastRun 0, a call at 600 skips the load but still
            // sets lastRun to 600. The next load then needs a call after 1600.
            if (elapsed > session.interval) {
                mutex.lock()
                try {
                    val id = lastId.value
                    if (id != null) {
                        val items = withContext(Dispatchers.IO, ReadIntegersLambda(id, null)) as List<*>
                        val batch = ItemBatch(null, items)
                        val updater = StateUpdater(repository, batch, null)
                        CacheLauncher.triggerSync(repository.engine, false, false, false, false, true, updater, 15)
                    }
                } finally {
                    mutex.unlock()
                }
            }
        } finally {
            session.running.value = false
            session.lastRun.value = System.currentTimeMillis()
        }
    }
}
