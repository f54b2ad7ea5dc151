/*
 * Coroutine block that starts the syncer's job watcher and ignores the scope it receives.
 */
package ru.fp.sdk.corext

import kotlinx.coroutines.CoroutineScope

class PollingJob(val syncer: EventSyncer) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        syncer.jobWatcher.start()
    }
}
