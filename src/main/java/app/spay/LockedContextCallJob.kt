package app.spay

import android.content.Context
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/** Under [lock], runs [EntryRecord] for [appContext] when no context is stored yet. */
internal class LockedContextCallJob(private val appContext: Context) {
    suspend operator fun invoke() {
        // Holding the lock stops concurrent callers from checking and running at the same time.
        lock.withLock {
            if (currentContext == null) withContext(pi.c_2.f, EntryRecord(appContext))
        }
    }
}
